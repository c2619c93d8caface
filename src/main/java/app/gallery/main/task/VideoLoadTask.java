/*
 * Lists the status folder's .mp4 files, in any case, into the Video tab's grid. The adapter and
 * no-items layout are VideoFragment's static fields, read when the task finishes.
 */
package app.gallery.main.task;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.gallery.main.adapter.MediaAdapter;
import app.gallery.ui.VideoFragment;

/**
 * Fills the Video tab with the status folder's videos.
 */
public class VideoLoadTask extends MediaLoadTask {

    public VideoLoadTask(Context context, ProgressBar progressBar) {
        super(progressBar, statusFolder(), ".mp4");
    }

    @Override
    MediaAdapter adapter() {
        return VideoFragment.videoAdapter;
    }

    @Override
    LinearLayout noItemsLayout() {
        return VideoFragment.noItemsLayout;
    }
}
