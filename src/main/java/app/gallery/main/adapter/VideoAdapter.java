package app.gallery.main.adapter;

import android.content.Context;

import java.util.ArrayList;

import app.gallery.main.listener.VideoClickCallback;

/**
 * The Video tab's grid; a tap goes to the callback with the whole list and the tapped position.
 */
public class VideoAdapter extends MediaAdapter {

    private final VideoClickCallback clickCallback;

    public VideoAdapter(ArrayList<String> videoList, Context context, VideoClickCallback clickCallback) {
        super(videoList, context);
        this.clickCallback = clickCallback;
    }

    @Override
    void onItemClick(int position) {
        clickCallback.onVideoClick(fileList, position);
    }
}
