/*
 * Dialog button handler that exits the app: it finishes the dashboard and, through finishAffinity,
 * the activities directly below it in the task that share its affinity.
 */
package com.velmeria.activity;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class DashboardExitListener implements DialogInterface.OnClickListener {

    final Dashboard dashboard;

    DashboardExitListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dashboard.finish();
            ActivityCompat.finishAffinity(dashboard);
        } catch (Exception e) {
            dashboard.finish();
            ActivityCompat.finishAffinity(dashboard);
        }
    }
}
