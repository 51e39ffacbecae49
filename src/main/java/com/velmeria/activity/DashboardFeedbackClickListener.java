/*
 * Acts only through the Dashboard it is given: on a tap it calls clearAnimations, starts the
 * dashboard's zoom-in on btnFeedback, then calls showFeedbackDialog, in that order.
 */
package com.velmeria.activity;

import android.view.View;

/**
 * Zooms btnFeedback and opens the feedback dialog.
 */
class DashboardFeedbackClickListener implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardFeedbackClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.clearAnimations();
        dashboard.btnFeedback.startAnimation(dashboard.zoomInAnimation);
        dashboard.showFeedbackDialog();
    }
}
