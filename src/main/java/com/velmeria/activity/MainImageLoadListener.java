/*
 * Glide listener for Mainstickeractivity's image loads that observes the result but never handles
 * it itself.
 */
package com.velmeria.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class MainImageLoadListener implements RequestListener<Drawable> {

    final Mainstickeractivity activity;

    MainImageLoadListener(Mainstickeractivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide set the loaded drawable on the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model,
                    Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide apply its normal failure handling, such as an error drawable,
        // on the target.
        return false;
    }
}
