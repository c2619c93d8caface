/*
 * Share button handler for the video player: it logs a ShareButton event and sends the current
 * video to a system chooser as a FileProvider content URI.
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class ShareVideoClickListener implements View.OnClickListener {

    private final PlayVideoActivity activity;

    ShareVideoClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Bundle params = new Bundle();
        params.putInt("ImageviewID", v.getId());
        activity.analytics.logEvent("ShareButton", params);
        // Installs a VM policy built with no checks, replacing whatever policy the process had.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(activity, "com.pelmenex.statussaverforwhatsapp.provider", new File(activity.videoList.get(activity.position))));
        activity.startActivity(Intent.createChooser(shareIntent, "Share image using"));

    }
}
