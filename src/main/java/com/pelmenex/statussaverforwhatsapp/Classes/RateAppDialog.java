package com.pelmenex.statussaverforwhatsapp.Classes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in the store, where it can be rated.
 */
public class RateAppDialog {

    public RateAppDialog(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
