package com.pelmenex.statussaverforwhatsapp.Classes;

/**
 * Taps since the last interstitial, shared by every tab: at 2 the next tap is the ad-gated one.
 */
public class AdCounter {
    public static int imageClicks = 1;
    public static int videoClicks = 1;
}
