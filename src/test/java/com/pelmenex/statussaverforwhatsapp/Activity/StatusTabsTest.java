/*
 * Checks the status screen's three tabs from files on disk: the first lists images and the second
 * lists videos from the status folder, and the third lists the saved folder. Each test writes
 * files through the shared helpers, starts the main activity and reads cell names from the tab's
 * grid. The fourth argument to writeFile sets the order: every expected list puts the larger value
 * first. The empty-folder test adds files between pulls, so each reload must replace the list
 * rather than add to it.
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmenex.statussaverforwhatsapp.R;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class StatusTabsTest extends StatusAppTest {

    @Test
    public void imageAndVideoTabsListTheStatusFolderNewestFirst() throws Exception {
        writeFile(statusFolder(), "old.jpg", "old", 1000000L);
        // An upper-case extension still counts as an image: the expected list includes new.JPG.
        writeFile(statusFolder(), "new.JPG", "new", 3000000L);
        writeFile(statusFolder(), "clip.mp4", "clip", 2000000L);
        // The .nomedia file has the largest value but is in neither expected list, so it is
        // skipped rather than sorted first.
        writeFile(statusFolder(), ".nomedia", "", 4000000L);
        MainActivity activity = startMain();

        View images = tab(activity, 0);
        assertEquals(Arrays.asList("new.JPG", "old.jpg"), cellNames((RecyclerView) images.findViewById(R.id.recyclerViewMedia)));
        assertEquals(View.GONE, images.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.GONE, images.findViewById(R.id.no_items_layout).getVisibility());
        View videos = tab(activity, 1);
        assertEquals(Collections.singletonList("clip.mp4"), cellNames((RecyclerView) videos.findViewById(R.id.recyclerView_video)));
    }

    @Test
    public void emptyFolderShowsNoItemsAndPullingDownListsEachFileOnce() throws Exception {
        // The folder must exist but stay empty so that the no-items layout is shown instead of an
        // error path.
        statusFolder().mkdirs();
        MainActivity activity = startMain();
        View images = tab(activity, 0);
        assertEquals(View.VISIBLE, images.findViewById(R.id.no_items_layout).getVisibility());

        writeFile(statusFolder(), "first.jpg", "x", 1000000L);
        pullDown(images);
        assertEquals(View.GONE, images.findViewById(R.id.no_items_layout).getVisibility());
        writeFile(statusFolder(), "second.jpg", "y", 2000000L);
        pullDown(images);
        // Two pulls over two files give exactly two cells, so the second reload did not list
        // first.jpg again.
        assertEquals(Arrays.asList("second.jpg", "first.jpg"), cellNames((RecyclerView) images.findViewById(R.id.recyclerViewMedia)));
    }

    /**
     * The pull itself ends in a view animation that only drawing runs, so the layout's listener is
     * called as the animation's end would call it; the reload waits 2 s.
     */
    private static void pullDown(View tab) throws Exception {
        // The listener is read from SwipeRefreshLayout's private field by reflection, so this
        // breaks if the library renames the field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.findViewById(R.id.swipe_refresh))).onRefresh();
        // Advancing the main looper's clock runs the delayed reload before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void savedTabListsSavedFilesAndOpensEachInItsViewer() throws Exception {
        String picture = writeFile(savedFolder(), "picture.jpg", "p", 1000000L).getPath();
        String clip = writeFile(savedFolder(), "clip.mp4", "c", 2000000L).getPath();
        MainActivity activity = startMain();
        RecyclerView grid = tab(activity, 2).findViewById(R.id.recyclerViewMedia);
        assertEquals(Arrays.asList("clip.mp4", "picture.jpg"), cellNames(grid));

        // The grid lists clip.mp4 first, so child 1 is the picture.
        grid.getChildAt(1).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(Collections.singletonList(picture), image.getStringArrayListExtra("imageList"));
        // The image list holds only the picture and leaves out the clip, so the picture's position
        // is 0 even though it is the second cell.
        assertEquals(0, image.getIntExtra("position", -1));

        grid.getChildAt(0).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(Collections.singletonList(clip), video.getStringArrayListExtra("videoList"));
    }
}
