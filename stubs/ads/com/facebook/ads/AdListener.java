/*
 * Stand-in for the ads SDK, which no package registry serves. There is no ad network here: an ad
 * never loads and nothing is shown.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
