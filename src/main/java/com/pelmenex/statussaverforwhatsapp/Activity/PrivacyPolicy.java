/*
 * Shows the privacy policy page in a WebView that fills the activity.
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmenex.statussaverforwhatsapp.R;

public class PrivacyPolicy extends AppCompatActivity {

    WebView webView;
    String privacyUrl = "https://privacy-policy.example/app";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        // Wide viewport plus overview mode lay the page out at its own width and zoom out to fit
        // the screen; DOM storage is enabled for pages that use web storage.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Scrollbars stay visible instead of fading.
        webView.setScrollbarFadingEnabled(false);
        webView.loadUrl(privacyUrl);
    }
}
