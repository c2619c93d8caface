/*
 * Full-screen player that steps through a list of video paths passed in the launching intent. The
 * list and the current index live in package-private fields that the swipe, download and share
 * listeners read and change. Swiping calls playVideo with the new index, and the prepared listener
 * starts looping playback. An interstitial ad is kept loaded on resume so the download listener
 * can show one.
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.pelmenex.statussaverforwhatsapp.R;

import java.util.ArrayList;

public class PlayVideoActivity extends AppCompatActivity {

    VideoView videoView;
    ImageView downloadButton;
    ImageView shareButton;
    RelativeLayout gestureLayout;
    /**
     * Index into videoList of the video on screen; SwipeVideoListener keeps it in the range 0 to
     * size minus 1.
     */
    int position;
    FirebaseAnalytics analytics;
    ArrayList<String> videoList;
    Banner adBanner;
    StartAppAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plavideo);
        analytics = FirebaseAnalytics.getInstance(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //if running under Lollipop or higher
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN); //lay out content behind the status bar

            getWindow().setStatusBarColor(Color.TRANSPARENT); //set status bar color transparent
        } else { //if running under KITKAT or lower
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //translucent status bar
        }

        interstitialAd = new StartAppAd(this);
        adBanner = findViewById(R.id.startAppBanner);
        // Both values come from the launching intent, and position defaults to 0 when the extra is
        // absent.
        position = getIntent().getIntExtra("position", 0);
        videoList = getIntent().getStringArrayListExtra("videoList");
        videoView = findViewById(R.id.view_view);
        downloadButton = findViewById(R.id.download);
        shareButton = findViewById(R.id.share);
        gestureLayout = findViewById(R.id.relative);
        gestureLayout.setOnTouchListener(new SwipeVideoListener(this, this));
        playVideo(position);
        downloadButton.setOnClickListener(new DownloadVideoClickListener(this));
        shareButton.setOnClickListener(new ShareVideoClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Preloads a video interstitial when none is ready, so a later download click can find
        // isReady() true.
        if (!interstitialAd.isReady())
            interstitialAd.loadAd(StartAppAd.AdMode.VIDEO);
    }

    public void playVideo(int pos) {


        // The view is hidden, any playback is stopped, and the new URI is set before the view is
        // shown again; playback starts in VideoPreparedListener once the media is prepared.
        videoView.setVisibility(View.GONE);

        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        Uri uri = Uri.parse(videoList.get(pos));
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }


}
