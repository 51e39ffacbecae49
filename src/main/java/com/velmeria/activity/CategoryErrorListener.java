/*
 * On a failed Volley request, fills the category grid with sourceCount entries that each carry
 * frameName, then refreshes the adapter, so only bundled frames are shown.
 */
package com.velmeria.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.velmeria.model.FrameItem;

class CategoryErrorListener implements Response.ErrorListener {

    final CategoryActivity activity;

    CategoryErrorListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("GifHeaderParser", "Error: " + error.getMessage());

        // Appends to frames without clearing it, so any entries already present stay ahead of
        // these.
        for (int j = 0; j < activity.sourceCount; j++) {
            FrameItem item = new FrameItem();
            item.setImage(activity.frameName);
            activity.frames.add(item);
        }

        activity.adapter.notifyDataSetChanged();
    }
}
