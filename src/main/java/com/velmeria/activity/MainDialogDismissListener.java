/*
 * Closes Mainstickeractivity's dialog: resets the activity's animations, zooms the close button,
 * then dismisses the dialog.
 */
package com.velmeria.activity;

import android.view.View;

class MainDialogDismissListener implements View.OnClickListener {

    final Mainstickeractivity activity;

    MainDialogDismissListener(Mainstickeractivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearAnimations();
        activity.closeButton.startAnimation(activity.zoomInAnimation);
        activity.dialog.dismiss();
    }
}
