/*
 * Lists the status folder's .jpg, .jpeg and .png files, in any case, into the Image tab's grid.
 * The adapter and no-items layout are ImageFragment's static fields, read when the task finishes.
 */
package app.gallery.main.task;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.gallery.main.adapter.MediaAdapter;
import app.gallery.ui.ImageFragment;

/**
 * Fills the Image tab with the status folder's pictures.
 */
public class ImageLoadTask extends MediaLoadTask {

    public ImageLoadTask(Context context, ProgressBar progressBar) {
        super(progressBar, statusFolder(), ".jpg", ".jpeg", ".png");
    }

    @Override
    MediaAdapter adapter() {
        return ImageFragment.imageAdapter;
    }

    @Override
    LinearLayout noItemsLayout() {
        return ImageFragment.noItemsLayout;
    }
}
