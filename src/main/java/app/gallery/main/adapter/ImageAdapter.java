package app.gallery.main.adapter;

import android.content.Context;

import java.util.ArrayList;

import app.gallery.main.listener.ImageClickCallback;

/**
 * The Image tab's grid; a tap goes to the callback with the tapped position and the whole list.
 */
public class ImageAdapter extends MediaAdapter {

    private final ImageClickCallback clickCallback;

    public ImageAdapter(ArrayList<String> imageList, Context context, ImageClickCallback clickCallback) {
        super(imageList, context);
        this.clickCallback = clickCallback;
    }

    @Override
    void onItemClick(int position) {
        clickCallback.onImageClick(position, fileList);
    }
}
