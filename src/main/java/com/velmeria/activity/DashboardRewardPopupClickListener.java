/*
 * Tapping the wallpaper button resets the dashboard's animations, zooms that button, then asks the
 * dashboard to show its reward popup.
 */
package com.velmeria.activity;

import android.view.View;

class DashboardRewardPopupClickListener implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardRewardPopupClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.clearAnimations();
        dashboard.btnWallpaper.startAnimation(dashboard.zoomInAnimation);
        dashboard.showRewardPopup();
    }
}
