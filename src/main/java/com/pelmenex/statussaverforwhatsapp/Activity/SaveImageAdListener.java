/*
 * Ad display callback handed to the interstitial when an image save is held back for an ad.
 * Whether the ad closes or never shows, adHidden copies the stored path into the app's Downloads
 * folder, reports the result in a toast and starts loading the next interstitial.
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import android.os.Environment;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.pelmenex.statussaverforwhatsapp.Classes.FileSaver;
import com.pelmenex.statussaverforwhatsapp.R;

import java.io.File;
import java.io.IOException;

/**
 * Performs the deferred image save once the interstitial closes, or at once when it can't be
 * shown.
 */
class SaveImageAdListener implements AdDisplayListener {

    private final ImageActionListener parent;
    /**
     * Source file path, fixed when the save was requested.
     */
    private final String path;

    SaveImageAdListener(ImageActionListener parent, String path) {
        this.parent = parent;
        this.path = path;
    }

    @Override
    public void adHidden(Ad ad) {

        try {
            FileSaver.copyFile(parent.activity, new File(path), new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + parent.activity.getResources().getString(R.string.app_name) + "/" + new File(path).getName()));

            Toast.makeText(parent.activity.getApplicationContext(), "Your status saved at " + Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + parent.activity.getResources().getString(R.string.app_name) + "/", Toast.LENGTH_LONG).show();
        } catch (IOException e1) {
            e1.printStackTrace();
            Toast.makeText(parent.activity.getApplicationContext(), "Your status could not be saved", Toast.LENGTH_LONG).show();
        }

        // Reloaded after each save through this listener, whether the copy succeeded or failed, so
        // the next second save can find an ad ready.
        parent.activity.interstitialAd.loadAd(StartAppAd.AdMode.VIDEO);
    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // Routing here means a failed display still saves the file.
        adHidden(ad);
    }
}
