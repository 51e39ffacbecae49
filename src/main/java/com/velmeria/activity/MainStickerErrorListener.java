package com.velmeria.activity;

import android.util.Log;

import com.velmeria.model.FrameItem;

/**
 * On request failure, adds stickerCount placeholder entries with an empty image, so the grid keeps
 * that many cells.
 */
class MainStickerErrorListener implements c.a.a.s.a_2 {

    final Mainstickeractivity activity;

    MainStickerErrorListener(Mainstickeractivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.x error) {
        Log.e(activity.tag, "Error: " + error.getMessage());
        for (int i = 0; i < activity.stickerCount; i++) {
            FrameItem adapterSticker = new FrameItem();
            adapterSticker.setImage("");
            activity.stickers.add(adapterSticker);
            activity.adapter.c();
        }
    }
}
