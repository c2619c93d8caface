/*
 * Drives the Image tab end to end under Robolectric. Files are written to the status folder with
 * set modification times, then loaded, laid out and tapped, and the resulting intents and copies
 * are checked. The first test follows the ad counter across two taps. The second opens
 * ShowActivity from the intent a tap started and uses the shown page's Save and Share buttons,
 * including a save whose interstitial fails to show.
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmenex.statussaverforwhatsapp.Classes.AdCounter;
import com.pelmenex.statussaverforwhatsapp.Classes.FileSaver;
import com.pelmenex.statussaverforwhatsapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class ImageViewerTest extends StatusAppTest {

    @Test
    public void tapsOpenTheViewerAtTheTappedImageEverySecondBehindAnAd() throws Exception {
        // Modification times, not names, set the order: newer.jpg sorts first, so the grid holds
        // newer at 0 and older at 1.
        String older = writeFile(statusFolder(), "older.jpg", "o", 1000000L).getPath();
        String newer = writeFile(statusFolder(), "newer.jpg", "n", 2000000L).getPath();
        MainActivity activity = startMain();
        RecyclerView grid = tab(activity, 0).findViewById(R.id.recyclerViewMedia);
        cellNames(grid); // lays the cells out

        // Tapping the second cell opens the viewer at position 1 of the newest-first list, which
        // is the older file.
        grid.getChildAt(1).performClick();
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(1, first.getIntExtra("position", -1));
        assertEquals(Arrays.asList(newer, older), first.getStringArrayListExtra("imageList"));

        // The second tap shows the loaded interstitial; the viewer opens once it is hidden.
        grid.getChildAt(0).performClick();
        Intent second = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, second.getIntExtra("position", -1));
        // After the ad-gated tap the counter is back at 1, the value resetProcessState gives each
        // test at its start.
        assertEquals(1, AdCounter.imageClicks);
    }

    @Test
    public void viewerSavesAndSharesTheShownImage() throws Exception {
        writeFile(statusFolder(), "older.jpg", "older bytes", 1000000L);
        writeFile(statusFolder(), "newer.jpg", "newer bytes", 2000000L);
        RecyclerView grid = tab(startMain(), 0).findViewById(R.id.recyclerViewMedia);
        cellNames(grid); // lays the cells out
        grid.getChildAt(1).performClick();
        // The viewer is built from the intent the tap started, so it gets the same position and
        // list.
        ShowActivity viewer = Robolectric.buildActivity(ShowActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Runs the main-thread work queued by the viewer's start before its pager is read.
        settle();
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        View page = currentPage(pager);
        File saved = new File(savedFolder(), "older.jpg");
        // The toast names the saved folder under Download on external storage, with a trailing
        // slash.
        String savedAt = "Your status saved at " + Environment.getExternalStorageDirectory() + "/Download/Status Saver/";

        page.findViewById(R.id.save).performClick();
        assertArrayEquals("older bytes".getBytes("UTF-8"), Files.readAllBytes(saved.toPath()));
        assertEquals(savedAt, ShadowToast.getTextOfLatestToast());
        // The second save waits for the interstitial, then copies all the same.
        assertTrue(saved.delete());
        page.findViewById(R.id.save).performClick();
        assertTrue(saved.exists());
        assertEquals(1, FileSaver.imageSaveCount);
        // An interstitial that fails to show doesn't lose the save.
        assertTrue(saved.delete());
        // Forces the next save to be the ad-gated one, so the failing ad below is actually asked
        // to show.
        FileSaver.imageSaveCount = 2;
        // Set straight on the viewer's field, so the save must still go through the ad's
        // not-displayed path.
        viewer.interstitialAd = adThatFailsToShow(viewer);
        page.findViewById(R.id.save).performClick();
        assertTrue(saved.exists());

        page.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared file goes out as a content URI from the app's FileProvider and points at the
        // status file itself, not a saved copy.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.pelmenex.statussaverforwhatsapp.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/WhatsApp/Media/.Statuses/older.jpg"));
    }

    /**
     * The page the pager shows: the one laid out where it has scrolled to.
     */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page sits at its own left offset, and the shown one sits at the pager's current
            // scroll, for example 0 for the first page.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }
}
