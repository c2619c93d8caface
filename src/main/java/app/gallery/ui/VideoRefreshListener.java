/*
 * Answers pull-to-refresh on the video tab by posting a VideoRefreshTask 2000 ms later on the
 * calling thread's looper, leaving the spinner up meanwhile.
 */
package app.gallery.ui;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final VideoFragment videoFragment;

    VideoRefreshListener(VideoFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new VideoRefreshTask(this), 2000);
    }
}
