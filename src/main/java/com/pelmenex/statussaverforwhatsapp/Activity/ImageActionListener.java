/*
 * Carries out share and save for images, as the callback that ShowActivity hands to its
 * ImagePagerAdapter. Sharing wraps the file in a FileProvider content URI and opens a system
 * chooser; saving copies the file into the app's folder under Downloads. Saves use the same
 * every-second-save interstitial scheme as the video player, and SaveImageAdListener does the copy
 * after the ad when one is shown.
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.pelmenex.statussaverforwhatsapp.Classes.FileSaver;
import com.pelmenex.statussaverforwhatsapp.R;

import status.saver.ui.callbacks.ImageActionCallback;

import java.io.File;
import java.io.IOException;

class ImageActionListener implements ImageActionCallback {

    /**
     * Package-private so SaveImageAdListener can reach the activity's resources and
     * interstitialAd.
     */
    final ShowActivity activity;

    ImageActionListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void share(String file) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        System.out.println("<>" + Uri.parse(file));
        shareIntent.setType("image/*");
        // The authority string must match a FileProvider declared for the app, and the file must
        // lie under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity.getApplicationContext(), "com.pelmenex.statussaverforwhatsapp.provider", new File(file)));
        activity.startActivity(Intent.createChooser(shareIntent, "Share image using"));
    }


    @Override
    public void save(String path) {

        // every second save shows an interstitial ad first, when one is ready
        if (FileSaver.imageSaveCount == 2) {

            if (activity.interstitialAd.isReady()) {
                // Reset to 1 so the count starts over, and the copy waits for the ad to close or
                // fail to show (SaveImageAdListener). This static counter on FileSaver is separate
                // from the video counter.
                FileSaver.imageSaveCount = 1;
                // The path is captured here, so the deferred copy saves the file that was tapped
                // even if the pager has moved on.
                activity.interstitialAd.showAd(new SaveImageAdListener(this, path));
            } else {
                try {
                    // Copies, for example, /x/a.jpg to <external
                    // storage>/Download/<app_name>/a.jpg; a failing copy ends in the catch below
                    // with a failure toast.
                    FileSaver.copyFile(activity, new File(path), new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + activity.getResources().getString(R.string.app_name) + "/" + new File(path).getName()));

                    Toast.makeText(activity.getApplicationContext(), "Your status saved at " + Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + activity.getResources().getString(R.string.app_name) + "/", Toast.LENGTH_LONG).show();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    Toast.makeText(activity.getApplicationContext(), "Your status could not be saved", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // Example: from 1, this save raises the count to 2 and copies at once; the next save
            // finds 2 and reaches the ad check above.
            FileSaver.imageSaveCount += 1;

            try {
                FileSaver.copyFile(activity, new File(path), new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + activity.getResources().getString(R.string.app_name) + "/" + new File(path).getName()));

                Toast.makeText(activity.getApplicationContext(), "Your status saved at " + Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + activity.getResources().getString(R.string.app_name) + "/", Toast.LENGTH_LONG).show();
            } catch (IOException e1) {
                e1.printStackTrace();
                Toast.makeText(activity.getApplicationContext(), "Your status could not be saved", Toast.LENGTH_LONG).show();
            }
        }
    }

}
