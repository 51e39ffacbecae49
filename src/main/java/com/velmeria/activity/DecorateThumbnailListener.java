package com.velmeria.activity;

import android.graphics.drawable.Drawable;

/**
 * Same as DecorateImageListener: both callbacks return false and do nothing else.
 */
class DecorateThumbnailListener implements c.b.a.g.c_2<Drawable> {
    final Decorate decorate;

    DecorateThumbnailListener(Decorate decorate) {
        this.decorate = decorate;
    }

    @Override
    public boolean a(c.b.a.c.b.w e, Object model, c.b.a.g.a.h<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, c.b.a.g.a.h<Drawable> target, c.b.a.c.a_2 dataSource, boolean isFirstResource) {
        return false;
    }

}
