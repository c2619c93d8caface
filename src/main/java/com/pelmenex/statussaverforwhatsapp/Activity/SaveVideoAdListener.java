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
 * Performs the deferred video save once the interstitial closes, or at once when it can't be
 * shown.
 */
class SaveVideoAdListener implements AdDisplayListener {

    private final DownloadVideoClickListener parent;

    SaveVideoAdListener(DownloadVideoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void adHidden(Ad ad) {

        try {
            // Reads position when the ad closes or fails to show, not at the click. The destination
            // is <external storage>/Download/<app_name>/<source file name>, so a.mp4 becomes
            // .../Download/<app_name>/a.mp4.
            FileSaver.copyFile(parent.activity, new File(parent.activity.videoList.get(parent.activity.position)), new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + parent.activity.getResources().getString(R.string.app_name) + "/" + new File(parent.activity.videoList.get(parent.activity.position)).getName()));
            Toast.makeText(parent.activity, "Your status saved at: " + Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + parent.activity.getResources().getString(R.string.app_name) + "/", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(parent.activity, "Your status could not be saved", Toast.LENGTH_LONG).show();
        }

        // Preloads the next interstitial for the following ad-gated save.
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
        adHidden(ad);
    }
}
