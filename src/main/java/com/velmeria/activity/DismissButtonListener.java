/*
 * When the dismiss button is tapped, this clears the activity's other animations, starts the
 * zoom-in on that button, and closes the activity's dialog at once.
 */
package com.velmeria.activity;

import android.view.View;

class DismissButtonListener implements View.OnClickListener {
    final Mainstickeractivity activity;

    DismissButtonListener(Mainstickeractivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View paramView) {
        this.activity.clearAnimations();
        this.activity.dismissButton.startAnimation(this.activity.zoomInAnimation);
        this.activity.dialog.dismiss();
    }
}
