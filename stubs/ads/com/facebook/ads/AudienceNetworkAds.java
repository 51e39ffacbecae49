/*
 * Stand-in for the ads SDK, which no package registry serves. There is no ad network here: an ad
 * never loads and nothing is shown.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
