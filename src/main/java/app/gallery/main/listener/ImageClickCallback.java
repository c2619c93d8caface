package app.gallery.main.listener;

import java.util.ArrayList;

/**
 * Told of a tap on a cell of the Image tab's grid.
 */
public interface ImageClickCallback {
    void onImageClick(int position, ArrayList<String> imageList);
}
