/*
 * Opens PrivacyActivity from the dashboard's privacy button, resetting the dashboard's animations
 * and zooming that button first. The intent carries no extras.
 */
package com.velmeria.activity;

import android.content.Intent;
import android.view.View;

class DashboardPrivacyClickListener implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardPrivacyClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.clearAnimations();
        dashboard.btnPrivacy.startAnimation(dashboard.zoomInAnimation);
        Intent intent = new Intent(dashboard, PrivacyActivity.class);
        dashboard.startActivity(intent);
    }
}
