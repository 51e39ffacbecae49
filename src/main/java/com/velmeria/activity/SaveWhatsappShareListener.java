/*
 * Click handler on SaveActivity's whatsappButton: resets the button animations, zooms that button,
 * then shares the current image to a fixed package with a fixed label.
 */
package com.velmeria.activity;

import android.view.View;

/**
 * Shares via shareWithFileProvider to "com.whatsapp"; SaveWhatsappDpClickListener uses
 * shareToApp instead.
 */
class SaveWhatsappShareListener implements View.OnClickListener {

    final SaveActivity activity;

    SaveWhatsappShareListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearButtonAnimations();
        activity.whatsappButton.startAnimation(activity.zoomInAnimation);
        activity.shareWithFileProvider("com.whatsapp", "Whatsapp ");
    }
}
