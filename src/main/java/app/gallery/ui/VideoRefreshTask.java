/*
 * After the refresh delay, clears the shared video adapter, starts a new VideoLoadTask with the
 * fragment's progress bar, calls updateItems and hides the swipe spinner, in that order.
 */
package app.gallery.ui;

import app.gallery.main.task.VideoLoadTask;

class VideoRefreshTask implements Runnable {
    final VideoRefreshListener listener;

    VideoRefreshTask(VideoRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        VideoFragment.videoAdapter.clearItems();
        new VideoLoadTask(listener.videoFragment.getActivity(), listener.videoFragment.progressBar).execute();
        VideoFragment.videoAdapter.updateItems();
        listener.videoFragment.swipeRefresh.setRefreshing(false);
    }
}
