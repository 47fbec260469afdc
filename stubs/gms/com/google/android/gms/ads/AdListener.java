/*
 * Stand-in for Google Mobile Ads' AdListener (AdMob): the callbacks GroupTypeFragment overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
