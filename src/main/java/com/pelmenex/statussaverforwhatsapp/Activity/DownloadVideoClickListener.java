/*
 * Handles the download button in the video player. It logs an analytics event, then copies the
 * video at the player's current position into the app's folder under the public Downloads
 * directory. A save counter on FileSaver decides whether the copy runs at once or waits behind an
 * interstitial ad; when it waits, SaveVideoAdListener does the copy later. Each outcome is
 * reported with a toast.
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.pelmenex.statussaverforwhatsapp.Classes.FileSaver;
import com.pelmenex.statussaverforwhatsapp.R;

import java.io.File;
import java.io.IOException;

class DownloadVideoClickListener implements View.OnClickListener {

    /**
     * The player whose videoList, position, analytics and interstitialAd this listener reads; it
     * is package-private so SaveVideoAdListener can reach the same activity.
     */
    final PlayVideoActivity activity;

    DownloadVideoClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Bundle params = new Bundle();
        params.putInt("ImageviewID", v.getId());
        activity.analytics.logEvent("DownloadButton", params);

        // every second save shows an interstitial ad first, when one is ready
        if (FileSaver.videoSaveCount == 2) {

            if (activity.interstitialAd.isReady()) {
                // Reset to 1 so the count starts over, and the copy waits for the ad to close or
                // fail to show (SaveVideoAdListener). The counter is a static on FileSaver, so it
                // carries across player instances.
                FileSaver.videoSaveCount = 1;
                activity.interstitialAd.showAd(new SaveVideoAdListener(this));
            } else {
                // No ad is loaded, so the counter stays at 2 and every later save tries the ad
                // again until one is ready; this save is not held back.
                try {
                    // The target is the Downloads folder, then the app name, then the source's own
                    // file name, so /x/clip.mp4 is copied to .../Download/<app_name>/clip.mp4; an
                    // IOException from the copy leads to the failure toast.
                    FileSaver.copyFile(activity, new File(activity.videoList.get(activity.position)), new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + activity.getResources().getString(R.string.app_name) + "/" + new File(activity.videoList.get(activity.position)).getName()));
                    Toast.makeText(activity, "Your status saved at: " + Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + activity.getResources().getString(R.string.app_name) + "/", Toast.LENGTH_LONG).show();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    Toast.makeText(activity, "Your status could not be saved", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // Example: starting from 1, one click raises the count to 2 and saves at once; the
            // next click sees 2 and, with an ad ready, resets to 1 and shows the ad, giving save,
            // ad, save, ad.
            FileSaver.videoSaveCount += 1;
            try {
                FileSaver.copyFile(activity, new File(activity.videoList.get(activity.position)), new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + activity.getResources().getString(R.string.app_name) + "/" + new File(activity.videoList.get(activity.position)).getName()));
                Toast.makeText(activity, "Your status saved at: " + Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + activity.getResources().getString(R.string.app_name) + "/", Toast.LENGTH_LONG).show();
            } catch (IOException e1) {
                e1.printStackTrace();
                Toast.makeText(activity, "Your status could not be saved", Toast.LENGTH_LONG).show();
            }


        }

    }
}
