/*
 * Feeds every touch event on its view to a GestureDetector and maps each fling to one of four
 * abstract actions by comparing how far it moved across and down.
 */
package com.pelmenex.statussaverforwhatsapp.Classes;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns flings on a view into next/previous (sideways) and up/down swipes.
 */
public abstract class SwipeGestureListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public SwipeGestureListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claims the gesture, so the rest of it reaches onFling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Without the fling's first event there is no start point to measure from, so the
                // fling is left unhandled.
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // The larger distance wins. A tie such as dx = 30, dy = -30 counts as vertical,
                // here a swipe up.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // Right to left brings the next item, as when turning a page.
                    if (dx < 0) {
                        onNext();
                    } else {
                        onPrevious();
                    }
                } else if (dy < 0) {
                    // Screen y grows downward, so a negative dy is a move up.
                    onSwipeUp();
                } else {
                    onSwipeDown();
                }
                // Any fling with a start point is consumed.
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public abstract void onNext();

    public abstract void onPrevious();

    public abstract void onSwipeUp();

    public abstract void onSwipeDown();
}
