/*
 * Stand-in for Google Mobile Ads' InterstitialAd (AdMob), with just what GroupTypeFragment calls.
 * The real SDK is served only in versions built on AndroidX, which clash with the support
 * libraries here. No ad service is reached: no ad loads, so isLoaded() stays false.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
