package com.velmeria.activity;

import android.view.View;

/**
 * Zooms btnFeedback and opens the feedback dialog, the same action as DashboardTopClickListener.
 */
class DashboardOtherClickListener implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardOtherClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.clearAnimations();
        dashboard.btnFeedback.startAnimation(dashboard.zoomInAnimation);
        dashboard.showFeedbackDialog();
    }
}
