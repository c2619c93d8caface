/*
 * Turns swipe gestures on the player into steps through videoList, holding position within both
 * ends.
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import android.content.Context;
import android.widget.Toast;

import com.pelmenex.statussaverforwhatsapp.Classes.SwipeGestureListener;

class SwipeVideoListener extends SwipeGestureListener {

    private final PlayVideoActivity activity;

    SwipeVideoListener(PlayVideoActivity activity, Context ctx){
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void onNext() {
        // Example: with 3 videos at position 2, the index goes to 3, fails the bound, shows a
        // toast and is set back to 2.
        ++activity.position;
        if (activity.position >= activity.videoList.size()) {
            Toast.makeText(activity, "No more items", Toast.LENGTH_SHORT).show();
            --activity.position;
        } else {
            activity.playVideo(activity.position);
        }
    }

    @Override
    public void onPrevious() {
        --activity.position;
        // The same rollback happens at the start: from 0 the index drops to -1 and is restored to
        // 0.
        if (activity.position < 0) {
            Toast.makeText(activity, "No more items", Toast.LENGTH_SHORT).show();
            ++activity.position;
        } else {
            activity.playVideo(activity.position);
        }
    }

    /**
     * Vertical swipes do nothing.
     */
    @Override
    public void onSwipeUp() {}

    @Override
    public void onSwipeDown() {}

}
