/*
 * Stand-in for Google Mobile Ads' AdRequest (AdMob): built by GroupTypeFragment for loadAd.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
