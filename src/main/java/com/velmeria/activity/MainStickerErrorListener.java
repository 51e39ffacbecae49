package com.velmeria.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.velmeria.model.FrameItem;

/**
 * On request failure, adds localImageCount placeholder entries with an empty image, so the grid
 * keeps that many cells.
 */
class MainStickerErrorListener implements Response.ErrorListener {

    final Mainstickeractivity activity;

    MainStickerErrorListener(Mainstickeractivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(activity.logTag, "Error: " + error.getMessage());
        for (int i = 0; i < activity.localImageCount; i++) {
            FrameItem adapterSticker = new FrameItem();
            adapterSticker.setImage("");
            activity.frameItems.add(adapterSticker);
            activity.imageAdapter.notifyDataSetChanged();
        }
    }
}
