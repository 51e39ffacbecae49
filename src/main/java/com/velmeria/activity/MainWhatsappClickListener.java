/*
 * Shares the item at a fixed grid position through shareToApp with a fixed package name and label,
 * after resetting animations and zooming the button.
 */
package com.velmeria.activity;

import android.view.View;

class MainWhatsappClickListener implements View.OnClickListener {

    final Mainstickeractivity activity;
    final int position;

    MainWhatsappClickListener(Mainstickeractivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.clearAnimations();
        activity.whatsappButton.startAnimation(activity.zoomInAnimation);
        activity.shareToApp("com.whatsapp", "Whatsapp ", position);
    }
}
