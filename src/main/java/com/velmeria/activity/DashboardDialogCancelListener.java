/*
 * Dialog button handler that closes the dialog by cancelling it.
 */
package com.velmeria.activity;

import android.content.DialogInterface;

class DashboardDialogCancelListener implements DialogInterface.OnClickListener {

    final Dashboard dashboard;

    DashboardDialogCancelListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel, unlike dismiss, also runs any cancel listener set on the dialog.
        dialog.cancel();
    }
}
