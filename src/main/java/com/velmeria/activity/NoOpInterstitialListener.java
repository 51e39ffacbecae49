/*
 * Interstitial ad listener whose callbacks are all empty, so load, error, display, dismissal,
 * click and impression events are ignored. Attaching it only gives the ad object the listener it
 * expects.
 */
package com.velmeria.activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class NoOpInterstitialListener implements InterstitialAdListener {
    final Mainstickeractivity activity;

    NoOpInterstitialListener(Mainstickeractivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDisplayed(Ad paramAd) {
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDismissed(Ad paramAd) {
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad paramAd, AdError paramAdError) {
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad paramAd) {
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad paramAd) {
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad paramAd) {
    }
}
