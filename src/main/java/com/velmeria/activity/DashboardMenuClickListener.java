package com.velmeria.activity;

import android.view.View;

/**
 * Zooms btnWallpaper, then shows the reward popup; other animations are cleared first.
 */
class DashboardMenuClickListener implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardMenuClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.clearAnimations();
        dashboard.btnWallpaper.startAnimation(dashboard.zoomInAnimation);
        dashboard.showRewardPopup();
    }
}
