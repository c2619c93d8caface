/*
 * Answers a pull-to-refresh by posting an ImageRefreshTask to run 2000 ms later on the calling
 * thread's looper, leaving the spinner visible meanwhile.
 */
package app.gallery.ui;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ImageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ImageFragment imageFragment;

    ImageRefreshListener(ImageFragment imageFragment) {
        this.imageFragment = imageFragment;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new ImageRefreshTask(this), 2000);
    }
}
