/*
 * OK-button handler for MainActivity's permission dialog: it asks again for storage write and read
 * access.
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;

class StoragePermissionListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    StoragePermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Code 200 and the write-then-read order are what onRequestPermissionsResult checks;
            // below Android 6.0 nothing is requested.
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
        }
    }
}
