package app.gallery.ui;

import android.content.Intent;

import com.pelmenex.statussaverforwhatsapp.Activity.ShowActivity;
import com.pelmenex.statussaverforwhatsapp.Classes.AdCounter;

import java.util.ArrayList;

import app.gallery.main.listener.ImageClickCallback;

/**
 * Decides on each image tap whether to show an ad first or to open the viewer directly.
 */
class ImageClickListener implements ImageClickCallback {
    final ImageFragment imageFragment;

    ImageClickListener(ImageFragment imageFragment) {
        this.imageFragment = imageFragment;
    }

    @Override
    public void onImageClick(int position, ArrayList<String> imageList) {
        // Once the counter reaches 2, a ready ad is shown before opening the image
        if (AdCounter.imageClicks == 2) {
            // If no ad is ready, the counter stays at 2, so the next tap tries the ad again.
            if (imageFragment.ad.isReady()) {
                // Resets to 1 rather than 0, so the next ad comes after one plain tap, not two.
                AdCounter.imageClicks = 1;
                // The viewer is opened later by the listener, once the ad is hidden or fails to show.
                imageFragment.ad.showAd(new ImageAdListener(this, position, imageList));
            } else {
                Intent intent = new Intent(imageFragment.getActivity(), ShowActivity.class);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("imageList", imageList);
                imageFragment.startActivity(intent);
            }
        } else {
            // The counter is static and shared by every image fragment instance.
            AdCounter.imageClicks = AdCounter.imageClicks + 1;
            Intent intent = new Intent(imageFragment.getActivity(), ShowActivity.class);
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("imageList", imageList);
            imageFragment.startActivity(intent);
        }
    }
}
