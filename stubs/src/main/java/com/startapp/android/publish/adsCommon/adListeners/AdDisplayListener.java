// Stand-in for the StartApp ad SDK's display listener (an ad service, not served here).
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

public interface AdDisplayListener {

    void adHidden(Ad ad);

    void adClicked(Ad ad);

    void adDisplayed(Ad ad);

    void adNotDisplayed(Ad ad);
}
