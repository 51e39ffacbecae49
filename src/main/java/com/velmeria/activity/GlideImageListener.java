package com.velmeria.activity;

import android.graphics.drawable.Drawable;

/**
 * Both callbacks do nothing except return false.
 */
class GlideImageListener implements c.b.a.g.c_2<Drawable> {
    final Mainstickeractivity activity;

    GlideImageListener(Mainstickeractivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public boolean a(Drawable paramDrawable, Object paramObject, c.b.a.g.a.h<Drawable> paramH, c.b.a.c.a_2 paramA, boolean paramBoolean) {
        return false;
    }

    @Override
    public boolean a(c.b.a.c.b.w paramE, Object paramObject, c.b.a.g.a.h<Drawable> paramH, boolean paramBoolean) {
        return false;
    }
}
