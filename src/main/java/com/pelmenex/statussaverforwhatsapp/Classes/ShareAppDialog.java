/*
 * Opens the system share chooser with a plain-text message that links the store page of this
 * package, with the app's name as subject. The constructor does all the work.
 */
package com.pelmenex.statussaverforwhatsapp.Classes;

import android.app.Activity;
import android.content.Intent;

import com.pelmenex.statussaverforwhatsapp.R;

/**
 * Opens the share chooser with the app's store link.
 */
public class ShareAppDialog {

    public ShareAppDialog(Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The package name is read at run time.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Save the statuses you see: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(shareIntent, "Share app using"));
    }
}
