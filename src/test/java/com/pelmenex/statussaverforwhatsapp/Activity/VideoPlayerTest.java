/*
 * Drives the video path from a tap in the video tab to the player screen, then checks that the
 * player loops, steps through the list by swipes, saves and shares. The first test opens the
 * player with the exact intent the tab sent, so the list and position it checks are the ones the
 * tab built. Ad behaviour follows the stub interstitial, which counts as loaded at once and
 * reports itself hidden as soon as it is shown. The second test builds its own one-item intent and
 * reads back the analytics events that the helper returns.
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmenex.statussaverforwhatsapp.Classes.AdCounter;
import com.pelmenex.statussaverforwhatsapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public class VideoPlayerTest extends StatusAppTest {

    @Test
    public void tapOpensThePlayerWhichLoopsAndStepsThroughTheList() throws Exception {
        String older = writeFile(statusFolder(), "older.mp4", "o", 1000000L).getPath();
        String newer = writeFile(statusFolder(), "newer.mp4", "n", 2000000L).getPath();
        MainActivity activity = startMain();
        RecyclerView grid = tab(activity, 1).findViewById(R.id.recyclerView_video);
        cellNames(grid); // lays the cells out

        // The first tap opens the player directly, with no ad shown first.
        grid.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), open.getComponent().getClassName());
        // The newer file comes first, so the list handed to the player is ordered newest first.
        assertEquals(Arrays.asList(newer, older), open.getStringArrayListExtra("videoList"));
        assertEquals(0, open.getIntExtra("position", -1));
        // The second tap shows the loaded interstitial; the player opens once it is hidden.
        grid.getChildAt(1).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("position", -1));
        assertEquals(1, AdCounter.videoClicks);

        // The player is built from the first intent, so it starts at position 0 on the newer clip.
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, open).setup().get();
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(newer, video.getVideoURIString());
        // The shadow video view does not prepare media on its own, so the test calls the prepared
        // listener with a real MediaPlayer and can then check that looping is on and playback
        // started.
        MediaPlayer mediaPlayer = new MediaPlayer();
        video.getOnPreparedListener().onPrepared(mediaPlayer);
        assertTrue(mediaPlayer.isLooping());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        View screen = player.findViewById(R.id.relative);
        // A rightward swipe from x 50 to 300 at position 0 has no earlier item, so it only shows
        // the toast and the video stays the same.
        fling(screen, 50, 300);
        assertEquals("No more items", ShadowToast.getTextOfLatestToast());
        assertEquals(newer, video.getVideoURIString());
        // A leftward swipe from 300 to 50 moves to the next item, which is the older clip.
        fling(screen, 300, 50);
        assertEquals(older, video.getVideoURIString());
        // Clearing the toasts makes the next check see a fresh toast and not the one shown
        // earlier.
        ShadowToast.reset();
        fling(screen, 300, 50);
        assertEquals("No more items", ShadowToast.getTextOfLatestToast());
        // At the last index another leftward swipe keeps the position at 1.
        assertEquals(1, player.position);
    }

    @Test
    public void playerSavesAndSharesTheShownVideo() throws Exception {
        File clip = writeFile(statusFolder(), "clip.mp4", "clip bytes", 1000000L);
        Intent intent = new Intent().putExtra("position", 0)
                .putStringArrayListExtra("videoList", new ArrayList<>(Arrays.asList(clip.getPath())));
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();

        player.findViewById(R.id.download).performClick();
        // The saved copy keeps the status file's name and bytes.
        assertArrayEquals("clip bytes".getBytes("UTF-8"), Files.readAllBytes(new File(savedFolder(), "clip.mp4").toPath()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your status saved at: "));
        // The second save is ad-gated; an interstitial that fails to show doesn't lose it.
        File saved = new File(savedFolder(), "clip.mp4");
        // Deleting the first copy means that saved.exists() below can only pass if the second save
        // writes the file again.
        assertTrue(saved.delete());
        player.interstitialAd = adThatFailsToShow(player);
        player.findViewById(R.id.download).performClick();
        assertTrue(saved.exists());

        player.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent carries the stream.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file goes out as a content URI under the app's provider authority, not as a
        // raw file path.
        assertEquals("content", stream.getScheme());
        assertEquals("com.pelmenex.statussaverforwhatsapp.provider", stream.getAuthority());

        assertEquals(Arrays.asList("DownloadButton", "DownloadButton", "ShareButton"), loggedEvents());
    }

    /**
     * A quick sideways swipe across the screen from fromX to toX.
     */
    private static void fling(View view, float fromX, float toX) {
        // Splits the swipe into three equal moves; for fling(view, 50, 300) the step is 83.33, so
        // the moves land at 133.33 and 216.67 and the up event at 300.
        float step = (toX - fromX) / 3;
        // The arguments are down time 0, event time, action, x, a fixed y of 200 and no meta
        // state; the 30 ms from down to up keeps the gesture quick enough to count as a swipe.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, fromX + step, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, fromX + 2 * step, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, toX, 200, 0));
    }
}
