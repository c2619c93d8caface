/*
 * Hosts the main screen: a toolbar, an ad banner and a tab strip over a ViewPager with Image,
 * Video and Saved pages. On creation it checks storage permission through StorageHelper. With
 * permission it shows a one-time welcome dialog driven by a flag in shared preferences; without
 * it, it asks for permission. A granted result recreates the activity, so onCreate runs again with
 * access. The options menu opens share, rate, more-apps and privacy screens and logs each choice
 * to Firebase Analytics.
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.pelmenex.statussaverforwhatsapp.Classes.MoreAppsDialog;
import com.pelmenex.statussaverforwhatsapp.Classes.RateAppDialog;
import com.pelmenex.statussaverforwhatsapp.Classes.ShareAppDialog;
import com.pelmenex.statussaverforwhatsapp.Classes.StorageHelper;
import com.pelmenex.statussaverforwhatsapp.R;

import app.gallery.ui.ImageFragment;
import app.gallery.ui.SavedFragment;
import app.gallery.ui.VideoFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad SDK is initialised and its splash turned off before the layout holding the banner
        // view is inflated.
        StartAppSDK.init(this, getString(R.string.START_APP_ID), true);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_main);
        adBanner = findViewById(R.id.startAppBanner);
        analytics = FirebaseAnalytics.getInstance(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        viewPager = findViewById(R.id.viewpager);
        // The adapter is set before setupWithViewPager so the tabs can take their labels from
        // getPageTitle.
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        storageHelper = new StorageHelper(this);


        if (storageHelper.hasStoragePermission()) {

            preferences = getSharedPreferences(preferenceName,
                    Context.MODE_PRIVATE);
            // The flag is stored as a string, and a missing key reads as true, so a fresh install
            // shows the dialog until OpenFirstClickListener writes false.
            String status = preferences.getString(openFirstKey, "true");

            if (status.equals("true")) {
                AlertDialog.Builder alert = new AlertDialog.Builder(this,R.style.AppTheme_AlertBoxTheme);

                LayoutInflater li = LayoutInflater.from(this);

                View promptsView = li.inflate(R.layout.layout_alert, null);

                alert.setPositiveButton("Okay", new OpenFirstClickListener(this));
                // The dialog can't be cancelled, so the only way out is the Okay button, whose
                // listener records that the dialog was seen.
                alert.setCancelable(false);
                alert.setView(promptsView);
                alert.show();
            }
        }
        else{
            // No welcome dialog is shown on this pass; it can only appear in a later onCreate that
            // finds the permission held.
            storageHelper.requestStoragePermission();
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.drawer_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each recognised item sets analyticsEvent, then the event is logged with the item id
        // under MenuitemId; true is returned for every item, marking it handled.
        int id = item.getItemId();
        Bundle params = new Bundle();
        params.putInt("MenuitemId", id);

        if (id == R.id.nav_share) {
            analyticsEvent = "MenuShare";
            new ShareAppDialog(this);
        } else if (id == R.id.nav_rate) {
            analyticsEvent = "MenuRate";
            new RateAppDialog(this);
        } else if (id == R.id.nav_more_app) {
            analyticsEvent = "MenuMoreApps";
            new MoreAppsDialog(this);
        }
        else if (id == R.id.nav_privacy){
            analyticsEvent = "MenuPrivacyPolicy";
            startActivity(new Intent(this, PrivacyPolicy.class));
        }
        analytics.logEvent(analyticsEvent, params);
        return true;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setupViewPager(ViewPager viewPager) {
        // Tabs appear in the order they are added: Image at 0, Video at 1, Saved at 2.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new ImageFragment(), "Image");
        pagerAdapter.addFragment(new VideoFragment(), "Video");
        pagerAdapter.addFragment(new SavedFragment(), "Saved");
        viewPager.setAdapter(pagerAdapter);
    }


    /**
     * Pager adapter built from two parallel lists: index i of fragments pairs with index i of
     * fragmentTitles, and addFragment appends to both so they stay in step.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> fragmentTitles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // page count
        @Override
        public int getCount() {
            return fragments.size();
        }

        // fragment shown at the given page
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            fragmentTitles.add(title);
        }

        // tab title of the given page
        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }
    }

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    SharedPreferences preferences;
    /**
     * preferenceName and openFirstKey are package-private because OpenFirstClickListener reads
     * them to write the same flag.
     */
    String preferenceName = "com.pelmenex.statussaverforwhatsappPREFERENCE";
    String openFirstKey = "openFirst";
    /**
     * Name of the event to log, set by onOptionsItemSelected just before logging.
     */
    String analyticsEvent;
    FirebaseAnalytics analytics;
    StorageHelper storageHelper;
    Banner adBanner;




    @Override
    public void onRequestPermissionsResult(int requestCode, final String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 200:
                // An empty result array skips all handling. Index 0 is write and index 1 is read,
                // matching the order in StoragePermissionListener's request.
                if (grantResults.length > 0) {
                    boolean writePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (writePermission && readPermission) {
                        // recreate() runs onCreate again, which now finds the permission and may
                        // show the welcome dialog.
                        recreate();
                    } else {
                        Toast.makeText(MainActivity.this, "Permission Denied, You cannot access Write data and Read data.", Toast.LENGTH_SHORT).show();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // When a rationale should be shown, a dialog offers OK to ask again
                            // through StoragePermissionListener or Cancel to finish the activity;
                            // otherwise only the toast appears.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                showConfirmDialog("You need to allow access the permissions",
                                        new StoragePermissionListener(this),
                                        new ExitClickListener(this)
                                );
                                return;
                            }

                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds and shows a two-button dialog in the app's alert theme; a null listener leaves that
     * button only dismissing the dialog.
     */
    public void showConfirmDialog(String message,DialogInterface.OnClickListener onPositiveClick,DialogInterface.OnClickListener onNegativeClick ) {
        new AlertDialog.Builder(this,R.style.AppTheme_AlertBoxTheme)
                .setMessage(message)
                .setPositiveButton("OK", onPositiveClick)
                .setNegativeButton("Cancel",onNegativeClick)
                .create()
                .show();

    }


}
