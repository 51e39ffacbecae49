/*
 * Closes the dashboard's dialog from a view inside it; the close button's zoom animation is
 * started just before dismiss is called.
 */
package com.velmeria.activity;

import android.view.View;

class DashboardDialogDismissListener implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardDialogDismissListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.btnClose.startAnimation(dashboard.zoomInAnimation);
        dashboard.dialog.dismiss();
    }
}
