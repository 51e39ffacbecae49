/*
 * Shares SaveActivity's image through shareWithFileProvider, passing a fixed target package and
 * label, after resetting the button animations and zooming the button.
 */
package com.velmeria.activity;

import android.view.View;

class SaveFacebookClickListener implements View.OnClickListener {

    final SaveActivity activity;

    SaveFacebookClickListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearButtonAnimations();
        activity.facebookButton.startAnimation(activity.zoomInAnimation);
        activity.shareWithFileProvider("com.facebook.katana", "Facebook ");
    }
}
