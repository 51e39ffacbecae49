package com.velmeria.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.view.View;

import com.velmeria.adapter.ImageAdapter;

/**
 * Opens Decorate for a tapped grid cell after pointing the shared image loader at the chosen image
 * and its remote-source settings.
 */
class CategoryItemClickListener implements ImageAdapter.ImageClickListener {

    final CategoryActivity activity;

    CategoryItemClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View clickedView, int pos) {
        // Remote images are numbered from 1: with sourceCount 5, position 5 gives 1 and position 6
        // gives 2.
        activity.fallbackCount = pos - (activity.sourceCount - 1);

        Intent intent = new Intent(activity, Decorate.class);

        // Positions below sourceCount are bundled drawables, the rest are remote images
        if (pos < activity.sourceCount) {
            String path = ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + activity.getPackageName()
                    + "/drawable/"
                    + activity.frameName
                    + pos;
            activity.imageLoader.setImagePath(path);
        } else {
            String imageUrl = activity.label
                    + activity.fallbackCount
                    + "." + activity.title;
            activity.imageLoader.setImagePath(imageUrl);
        }

        activity.imageLoader.setExtension(activity.title);
        activity.imageLoader.setCount(activity.padding);
        activity.imageLoader.setName(activity.subtitle);
        activity.imageLoader.setBaseUrl(activity.label);

        intent.putExtra("category", activity.categoryName);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View clickedView, int position) {
    }
}
