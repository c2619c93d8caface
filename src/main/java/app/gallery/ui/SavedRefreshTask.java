/*
 * After the refresh delay, clears the shared saved adapter, starts a fresh SavedLoadTask, calls
 * updateItems and turns off the swipe spinner, in that order.
 */
package app.gallery.ui;

import app.gallery.main.task.SavedLoadTask;

class SavedRefreshTask implements Runnable {
    final SavedRefreshListener listener;

    SavedRefreshTask(SavedRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        SavedFragment.savedAdapter.clearItems();
        new SavedLoadTask(listener.savedFragment.getActivity(), listener.savedFragment.progressBar).execute();
        SavedFragment.savedAdapter.updateItems();
        listener.savedFragment.swipeRefresh.setRefreshing(false);
    }
}
