/*
 * Turns a tap on a grid cell into an image path in the activity's imageStore, copies the current
 * remote extension, count, prefix and base URL there too, then opens Decorate.
 */
package com.velmeria.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.view.View;

import com.velmeria.adapter.ImageAdapter;

class CategoryItemClickListener implements ImageAdapter.ImageClickListener {

    final CategoryActivity activity;

    CategoryItemClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View clickedView, int pos) {
        // The first remote cell gets number 1: with sourceCount 5, pos 5 gives 5 - 4 = 1, matching
        // the 1-based names built in CategoryJsonListener; bundled cells get 0 or less.
        activity.remoteNumber = pos - (activity.sourceCount - 1);

        Intent intent = new Intent(activity, Decorate.class);

        // Positions below sourceCount are bundled drawables, the rest are remote images
        if (pos < activity.sourceCount) {
            // An android.resource URI whose last segment is frameName plus the position, e.g.
            // frameName "x" and pos 2 end in "/drawable/x2".
            String path = ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + activity.getPackageName()
                    + "/drawable/"
                    + activity.frameName
                    + pos;
            activity.imageStore.setImagePath(path);
        } else {
            // pos 6 with sourceCount 5 gives baseUrl + "2." + frameExtension.
            String imageUrl = activity.baseUrl
                    + activity.remoteNumber
                    + "." + activity.frameExtension;
            activity.imageStore.setImagePath(imageUrl);
        }

        activity.imageStore.setExtension(activity.frameExtension);
        activity.imageStore.setCount(activity.frameCount);
        activity.imageStore.setName(activity.framePrefix);
        activity.imageStore.setBaseUrl(activity.baseUrl);

        intent.putExtra("category", activity.categoryName);
        // With CLEAR_TOP, a Decorate instance already in the task is reused and the activities
        // above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View clickedView, int position) {
    }
}
