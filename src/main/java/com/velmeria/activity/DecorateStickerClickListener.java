/*
 * Turns a tap on the sticker strip into a new sticker: the position picks the bundled drawable
 * named "stickers" plus that number, which is decoded and handed to Decorate.addSticker.
 */
package com.velmeria.activity;

import android.graphics.BitmapFactory;
import android.view.View;

import com.velmeria.adapter.ImageAdapter;

/**
 * Adds the tapped bundled sticker over the work area.
 */
class DecorateStickerClickListener implements ImageAdapter.ImageClickListener {

    final Decorate decorate;

    DecorateStickerClickListener(Decorate decorate) {
        this.decorate = decorate;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 2 looks up drawable stickers2.
        int id = decorate.getResources().getIdentifier("stickers" + position, "drawable", decorate.getPackageName());
        decorate.addSticker(BitmapFactory.decodeResource(decorate.getResources(), id));
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
