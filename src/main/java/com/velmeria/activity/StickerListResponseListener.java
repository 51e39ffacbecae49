/*
 * Volley success callback for a JSON array of frame sets. It rebuilds the activity's frameItems
 * list from scratch and refreshes the adapter. The entry whose "type" equals stickerName sets the
 * activity's frameExtension, frameCount and framePrefix. The list then gets localImageCount empty
 * placeholders followed by one named item per remote frame.
 */
package com.velmeria.activity;

import android.util.Log;

import com.android.volley.Response;

import com.velmeria.model.FrameItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StickerListResponseListener implements Response.Listener<JSONArray> {
    final Mainstickeractivity activity;
    final String stickerName;

    StickerListResponseListener(Mainstickeractivity paramActivity, String paramString) {
        this.activity = paramActivity;
        this.stickerName = paramString;
    }

    @Override
    public void onResponse(JSONArray paramJSONArray) {
        Log.d(this.activity.logTag, paramJSONArray.toString());
        // The list is cleared before parsing, so a response with no matching type still yields the
        // placeholders plus items for whatever frameCount the activity already held.
        this.activity.frameItems.clear();
        for (int jsonIndex = 0; jsonIndex < paramJSONArray.length(); jsonIndex++) {
            try {
                JSONObject jsonPayload = paramJSONArray.getJSONObject(jsonIndex);
                // If several entries share the type, the last one wins, because each overwrites
                // the three fields.
                if (this.stickerName.equals(jsonPayload.getString("type"))) {
                    this.activity.frameExtension = jsonPayload.getString("ext");
                    this.activity.frameCount = jsonPayload.getInt("count");
                    this.activity.framePrefix = jsonPayload.getString("name");
                }
            } catch (JSONException jsonException) {
                // A malformed entry is logged and skipped, and the loop goes on with the next one.
                Log.e(this.activity.logTag, "Json parsing error: " + jsonException.getMessage());
            }
        }
        // Placeholders for the bundled images come before the remote frames
        for (int localImageIndex = 0; localImageIndex < this.activity.localImageCount; localImageIndex++) {
            FrameItem item = new FrameItem();
            // An empty image name marks a bundled image, and its list index equals the local image
            // index.
            item.setImage("");
            this.activity.frameItems.add(item);
        }
        // Remote frames are numbered from 1. With prefix "a", count 3 and ext "jpg" this gives
        // a1.jpg, a2.jpg and a3.jpg at positions localImageCount to localImageCount + 2.
        for (int frameIndex = 1; frameIndex <= this.activity.frameCount; frameIndex++) {
            try {
                String frameName = this.activity.framePrefix + frameIndex + "." + this.activity.frameExtension;
                FrameItem frameItem1 = new FrameItem();
                frameItem1.setImage(frameName);
                this.activity.frameItems.add(frameItem1);
            } catch (Exception jsonException1) {
                Log.e(this.activity.logTag, "Json parsing error: " + jsonException1.getMessage());
            }
        }
        // Notifies once after the whole rebuild. Volley delivers responses on the main thread, so
        // the adapter is updated there.
        this.activity.imageAdapter.notifyDataSetChanged();
    }
}
