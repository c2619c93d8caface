/*
 * Negative-button handler for MainActivity's permission confirm dialog: it closes that activity by
 * calling finish().
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
