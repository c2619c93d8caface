package app.gallery.ui;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.pelmenex.statussaverforwhatsapp.Activity.ShowActivity;

import java.util.ArrayList;

/**
 * Opens the viewer only after the interstitial closes, so the image appears once the ad is gone,
 * or at once when the ad can't be shown.
 */
class ImageAdListener implements AdDisplayListener {
    /**
     * Passed straight into the intent as the image paths.
     */
    final ArrayList<String> imageList;
    final int position;
    final ImageClickListener imageClickListener;

    ImageAdListener(ImageClickListener imageClickListener, int position, ArrayList<String> imageList) {
        this.imageClickListener = imageClickListener;
        this.position = position;
        this.imageList = imageList;
    }

    @Override
    public void adHidden(Ad ad) {
        // Uses the same position and list that were captured when the click happened.
        Intent intent = new Intent(imageClickListener.imageFragment.getActivity(), ShowActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imageList", imageList);
        imageClickListener.imageFragment.startActivity(intent);
    }

    /**
     * Only the hidden and not-displayed events matter; the other callbacks do nothing.
     */
    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    /**
     * An ad that can't be shown opens the viewer all the same.
     */
    @Override
    public void adNotDisplayed(Ad ad) {
        adHidden(ad);
    }
}
