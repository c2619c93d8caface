// Stand-in for the StartApp ad SDK's interstitial (an ad service, not served here): an ad counts as
// loaded at once; showing it reports it displayed, then hidden, and uses it up.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {

    public enum AdMode { VIDEO }

    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public boolean isReady() {
        return loaded;
    }

    public void loadAd(AdMode mode) {
        loaded = true;
    }

    public void showAd(AdDisplayListener listener) {
        if (!loaded) {
            listener.adNotDisplayed(this);
            return;
        }
        loaded = false;
        listener.adDisplayed(this);
        listener.adHidden(this);
    }
}
