/*
 * Stand-in for the ads SDK, which no package registry serves. There is no ad network here: an ad
 * never loads and nothing is shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty banner view: it takes no space because no ad ever loads into it. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
