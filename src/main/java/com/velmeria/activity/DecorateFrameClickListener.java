package com.velmeria.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.velmeria.adapter.ImageAdapter;

/**
 * Loads the tapped strip frame's large image as the frame, with its small image as the thumbnail.
 * Strip position 0 is remote frame 1.
 */
class DecorateFrameClickListener implements ImageAdapter.ImageClickListener {

    final Decorate decorate;

    DecorateFrameClickListener(Decorate decorate) {
        this.decorate = decorate;
    }

    @Override
    public void onItemClick(View view, int position) {
        String file = (position + 1) + "." + decorate.imageStore.getExtension();
        Glide.with(decorate).load(decorate.imageStore.getBaseUrl() + file)
                .thumbnail(Glide.with(decorate).load(decorate.imageStore.getName() + file)
                        .listener(new DecorateThumbnailListener(decorate)))
                .listener(new DecorateImageListener(decorate))
                .into(decorate.frameView);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
