package com.pelmenex.statussaverforwhatsapp.Classes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store's list of the maker's apps.
 */
public class MoreAppsDialog {

    public MoreAppsDialog(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:pelmenex")));
    }
}
