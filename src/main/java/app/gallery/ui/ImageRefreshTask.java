/*
 * Runs after the refresh delay: empties the shared image adapter, starts a new ImageLoadTask with
 * the fragment's progress bar, calls updateItems, then hides the swipe spinner, in that order.
 */
package app.gallery.ui;

import app.gallery.main.task.ImageLoadTask;

class ImageRefreshTask implements Runnable {
    final ImageRefreshListener imageRefreshListener;

    ImageRefreshTask(ImageRefreshListener imageRefreshListener) {
        this.imageRefreshListener = imageRefreshListener;
    }

    @Override
    public void run() {
        ImageFragment.imageAdapter.clearItems();
        new ImageLoadTask(imageRefreshListener.imageFragment.getActivity(), imageRefreshListener.imageFragment.progressBar).execute();
        ImageFragment.imageAdapter.updateItems();
        imageRefreshListener.imageFragment.swipeRefresh.setRefreshing(false);
    }
}
