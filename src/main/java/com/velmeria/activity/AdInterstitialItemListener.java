/*
 * Handles taps on image adapter items for the sticker activity. Each tap raises the activity's
 * shared interstitialCounter, shows the interstitial when the count is a multiple of five and the
 * ad has loaded, and then passes the position on to onFrameSelected. Long clicks do nothing.
 */
package com.velmeria.activity;

import android.view.View;

import com.velmeria.adapter.ImageAdapter;

class AdInterstitialItemListener implements ImageAdapter.ImageClickListener {
    final Mainstickeractivity activity;

    AdInterstitialItemListener(Mainstickeractivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override // com.velmeria.adapter.ImageAdapter.ImageClickListener
    public void onItemClick(View paramView, int paramInt) {
        // Show the interstitial on every fifth selection
        this.activity.interstitialCounter++;
        // The check runs after the increment, so the taps that bring the counter to 5, 10, 15 and
        // so on qualify.
        if (this.activity.interstitialCounter % 5 == 0) {
            // If the ad has not loaded, that turn is skipped rather than deferred, because the
            // counter has already advanced.
            if (this.activity.interstitialAd.isAdLoaded())
                this.activity.interstitialAd.show();
        }
        // This runs whether or not an ad was shown, so ads never block the selection.
        this.activity.onFrameSelected(paramInt);
    }

    @Override // com.velmeria.adapter.ImageAdapter.ImageClickListener
    public void onItemLongClick(View paramView, int paramInt) {
    }
}
