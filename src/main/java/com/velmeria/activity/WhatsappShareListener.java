package com.velmeria.activity;

import android.view.View;

/**
 * Uses shareWithFileProvider rather than shareToApp; otherwise matches
 * MainWhatsappClickListener apart from the animated button.
 */
class WhatsappShareListener implements View.OnClickListener {

    final Mainstickeractivity activity;
    final int position;

    WhatsappShareListener(Mainstickeractivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.clearAnimations();
        activity.shareButton.startAnimation(activity.zoomInAnimation);
        activity.shareWithFileProvider("com.whatsapp", "Whatsapp ", position);
    }
}
