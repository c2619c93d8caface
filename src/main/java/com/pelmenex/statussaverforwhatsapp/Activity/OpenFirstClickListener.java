/*
 * Positive-button handler for MainActivity's first-run dialog: it stores the openFirst flag as the
 * string false, so later launches skip the dialog.
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class OpenFirstClickListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    OpenFirstClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.preferenceName, Context.MODE_PRIVATE).edit();
        editor.putString(activity.openFirstKey, "false");
        // apply() writes in the background and does not report failure.
        editor.apply();
    }
}
