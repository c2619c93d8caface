package app.gallery.main.listener;

import java.util.ArrayList;

/**
 * Told of a tap on a cell of the Video tab's grid.
 */
public interface VideoClickCallback {
    void onVideoClick(ArrayList<String> videoList, int position);
}
