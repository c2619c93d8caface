package app.gallery.ui;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.pelmenex.statussaverforwhatsapp.Activity.PlayVideoActivity;

import java.util.ArrayList;

/**
 * Opens the player once the interstitial is closed, or at once when it can't be shown.
 */
class VideoAdListener implements AdDisplayListener {
    /**
     * Handed to the player as its video paths.
     */
    final ArrayList<String> videoList;
    final int position;
    final VideoClickListener clickListener;

    VideoAdListener(VideoClickListener clickListener, int position, ArrayList<String> videoList) {
        this.clickListener = clickListener;
        this.position = position;
        this.videoList = videoList;
    }

    @Override
    public void adHidden(Ad ad) {
        // Uses the position and list captured when the tap happened.
        Intent intent = new Intent(clickListener.videoFragment.getActivity(), PlayVideoActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("videoList", videoList);
        clickListener.videoFragment.startActivity(intent);
    }

    /**
     * Only the hidden and not-displayed events lead anywhere; the other callbacks are empty.
     */
    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    /**
     * If the ad fails to show, the player opens all the same.
     */
    @Override
    public void adNotDisplayed(Ad ad) {
        adHidden(ad);
    }
}
