package com.velmeria.activity;

import android.graphics.drawable.Drawable;

/**
 * Both callbacks only return false; no other handling of load results happens here.
 */
class DecorateImageListener implements c.b.a.g.c_2<Drawable> {
    final Decorate decorate;

    DecorateImageListener(Decorate decorate) {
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
