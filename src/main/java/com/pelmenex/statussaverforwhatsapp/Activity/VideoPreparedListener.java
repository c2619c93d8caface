/*
 * Starts playback once a video is prepared, set to loop, with the video surface placed on top of
 * the window.
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    private final PlayVideoActivity activity;

    VideoPreparedListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.videoView.setZOrderOnTop(true);
        mp.setLooping(true);
        activity.videoView.start();
    }
}
