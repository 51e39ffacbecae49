/*
 * Receives interstitial ad events for the privacy screen; every callback has an empty body, so
 * loading, display, clicks, impressions and errors trigger nothing here.
 */
package com.velmeria.activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class PrivacyInterstitialAdListener implements InterstitialAdListener {

    final PrivacyActivity activity;

    PrivacyInterstitialAdListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override public void onInterstitialDisplayed(Ad ad) { }
    @Override public void onInterstitialDismissed(Ad ad) { }
    /**
     * Ad errors are ignored here; nothing is retried or logged.
     */
    @Override public void onError(Ad ad, AdError adError) { }
    @Override public void onAdLoaded(Ad ad) { }
    @Override public void onAdClicked(Ad ad) { }
    @Override public void onLoggingImpression(Ad ad) { }
}
