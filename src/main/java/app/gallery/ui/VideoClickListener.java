/*
 * Routes a tapped video to PlayVideoActivity, putting an interstitial in front on every second tap
 * when one is loaded. The shared static counter decides, and VideoAdListener opens the player
 * after the ad.
 */
package app.gallery.ui;

import android.content.Intent;

import com.pelmenex.statussaverforwhatsapp.Activity.PlayVideoActivity;
import com.pelmenex.statussaverforwhatsapp.Classes.AdCounter;

import java.util.ArrayList;

import app.gallery.main.listener.VideoClickCallback;

class VideoClickListener implements VideoClickCallback {
    final VideoFragment videoFragment;

    VideoClickListener(VideoFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    @Override
    public void onVideoClick(ArrayList<String> videoList, final int position) {
        // Once the counter reaches 2, a ready ad is shown before playing the video
        if (AdCounter.videoClicks == 2) {
            if (videoFragment.ad.isReady()) {
                // Starting from 1, the taps run: 1 becomes 2 and the video plays; at 2 with an ad
                // ready, the counter resets to 1 and the ad shows, so ads fall on alternate taps.
                // With no ad ready the counter stays at 2 and the next tap tries again.
                AdCounter.videoClicks = 1;
                // Playback starts later from the listener, once the ad is hidden or fails to show.
                videoFragment.ad.showAd(new VideoAdListener(this, position, videoList));
            } else {
                Intent intent = new Intent(videoFragment.getActivity(), PlayVideoActivity.class);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("videoList", videoList);
                videoFragment.startActivity(intent);
            }
        } else {
            AdCounter.videoClicks = AdCounter.videoClicks + 1;
            Intent intent = new Intent(videoFragment.getActivity(), PlayVideoActivity.class);
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("videoList", videoList);
            videoFragment.startActivity(intent);
        }
    }
}
