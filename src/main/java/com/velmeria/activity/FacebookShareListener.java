/*
 * Share-menu button handler. It closes the menu, animates its own button, and asks the activity to
 * share the item at the stored position with the app matching the given package name, passing the
 * label to use in messages.
 */
package com.velmeria.activity;

import android.view.View;

class FacebookShareListener implements View.OnClickListener {
    final Mainstickeractivity activity;
    final int position;

    FacebookShareListener(Mainstickeractivity paramActivity, int paramInt) {
        this.activity = paramActivity;
        this.position = paramInt;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View paramView) {
        this.activity.closeShareMenu();
        this.activity.facebookButton.startAnimation(this.activity.zoomInAnimation);
        this.activity.shareToApp("com.facebook.katana", "Facebook ", this.position);
    }
}
