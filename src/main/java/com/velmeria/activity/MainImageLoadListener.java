package com.velmeria.activity;

import android.graphics.drawable.Drawable;

/**
 * Both load callbacks return false and have no side effects, so the activity's state is untouched
 * whether the image loads or fails.
 */
class MainImageLoadListener implements c.b.a.g.c_2<Drawable> {

    final Mainstickeractivity activity;

    MainImageLoadListener(Mainstickeractivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(Drawable resource, Object model, c.b.a.g.a.h<Drawable> target,
                    c.b.a.c.a_2 dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(c.b.a.c.b.w e, Object model,
                    c.b.a.g.a.h<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
