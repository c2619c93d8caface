/*
 * Full-screen image viewer that pages through a list of image paths from the launching intent,
 * starting at the given position, with ImageActionListener handling share and save. An
 * interstitial ad is loaded on resume so the save path can show one.
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.pelmenex.statussaverforwhatsapp.R;

import status.saver.ui.adapters.ImagePagerAdapter;
import status.saver.ui.callbacks.ImageActionCallback;

import java.util.ArrayList;

public class ShowActivity extends Activity {

    /**
     * Static, so it refers to the pager of the most recently created ShowActivity.
     */
    public static ViewPager viewPager;
    private ImagePagerAdapter adapter;
    /**
     * Created as a field initialiser, before onCreate; the listener only stores this activity and
     * reads its fields when called.
     */
    ImageActionCallback actionListener = new ImageActionListener(this);
    ArrayList<String> imageList;
    Banner adBanner;
    StartAppAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //if running under Lollipop or higher
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN); //lay out content behind the status bar

            getWindow().setStatusBarColor(Color.TRANSPARENT); //set status bar color transparent
        }
        interstitialAd = new StartAppAd(this);
        adBanner = findViewById(R.id.startAppBanner);

        imageList = getIntent().getStringArrayListExtra("imageList");

        // Without the imageList extra, the adapter stays null and the pager is given no adapter.
        if (imageList != null)
            adapter = new ImagePagerAdapter(this, imageList, actionListener);

        // Defaults to the first image when no position is passed.
        int position = getIntent().getIntExtra("position", 0);
        getIntent().getExtras().getString("File_path");

        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!interstitialAd.isReady())
            interstitialAd.loadAd(StartAppAd.AdMode.VIDEO);
    }
}
