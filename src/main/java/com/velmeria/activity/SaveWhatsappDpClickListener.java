/*
 * On a tap, clears SaveActivity's button animations, zooms whatsappDpButton, and calls
 * SaveActivity.shareToApp with the com.whatsapp package name.
 */
package com.velmeria.activity;

import android.view.View;

/**
 * Shares via shareToApp for "com.whatsapp"; SaveWhatsappShareListener uses
 * shareWithFileProvider instead.
 */
class SaveWhatsappDpClickListener implements View.OnClickListener {

    final SaveActivity activity;

    SaveWhatsappDpClickListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearButtonAnimations();
        activity.whatsappDpButton.startAnimation(activity.zoomInAnimation);
        activity.shareToApp("com.whatsapp", "Whatsapp ");
    }
}
