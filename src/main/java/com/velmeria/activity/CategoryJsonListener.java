/*
 * Handles the category JSON array from Volley: finds the entry whose "type" equals the requested
 * type, copies its extension, count, name prefix and base URL into the activity, then rebuilds the
 * grid list and refreshes the adapter.
 */
package com.velmeria.activity;

import android.util.Log;

import com.android.volley.Response;

import com.velmeria.model.FrameItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rebuilds frames as sourceCount bundled entries followed by frameCount remote entries named from the
 * matching JSON entry.
 */
class CategoryJsonListener implements Response.Listener<JSONArray> {

    final CategoryActivity activity;
    /**
     * Compared against each entry's "type"; it must not be null, or the first comparison throws.
     */
    final String type;

    CategoryJsonListener(CategoryActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(JSONArray response) {
        Log.d("GifHeaderParser", response.toString());

        // Cleared before parsing, so the old list is gone even when no entry matches.
        activity.frames.clear();

        for (int iCount = 0; iCount < response.length(); iCount++) {
            try {
                JSONObject obj = response.getJSONObject(iCount);

                // If several entries match, the last one's values win; if none match, the activity
                // keeps its previous values.
                if (type.equals(obj.getString("type"))) {
                    activity.frameExtension = obj.getString("ext");
                    activity.frameCount = obj.getInt("count");
                    activity.framePrefix = obj.getString("name");
                    activity.baseUrl = obj.getString("large");
                }

            } catch (JSONException e) {
                Log.e("GifHeaderParser", "Json parsing error: " + e.getMessage());
            }
        }

        for (int j = 0; j < activity.sourceCount; j++) {
            FrameItem item = new FrameItem();
            item.setImage(activity.frameName);
            activity.frames.add(item);
        }

        // Names are 1-based: prefix "p", count 3 and ext "jpg" give p1.jpg, p2.jpg, p3.jpg; a
        // count of 0 or less adds none.
        for (int iCount = 1; iCount <= activity.frameCount; iCount++) {
            try {
                String imageName = activity.framePrefix + iCount + "." + activity.frameExtension;
                FrameItem item = new FrameItem();
                item.setImage(imageName);
                activity.frames.add(item);
            } catch (Exception e) {
                Log.e("GifHeaderParser", "Json parsing error: " + e.getMessage());
            }
        }

        activity.adapter.notifyDataSetChanged();
    }
}
