/*
 * Handles pull-to-refresh on the saved tab by posting a SavedRefreshTask 2000 ms later on the
 * calling thread's looper, so the spinner shows meanwhile.
 */
package app.gallery.ui;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class SavedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SavedFragment savedFragment;

    SavedRefreshListener(SavedFragment savedFragment) {
        this.savedFragment = savedFragment;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new SavedRefreshTask(this), 2000);
    }
}
