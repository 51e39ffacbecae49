/*
 * Stand-in for the ads SDK, which no package registry serves. There is no ad network here: an ad
 * never loads and nothing is shown.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
