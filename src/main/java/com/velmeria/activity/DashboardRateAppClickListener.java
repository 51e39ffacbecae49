/*
 * Sends the user to the app's store page through a market URI, offered in a chooser titled
 * "Select" after the rate-us button zooms.
 */
package com.velmeria.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DashboardRateAppClickListener implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardRateAppClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.clearAnimations();
        dashboard.btnRateUs.startAnimation(dashboard.zoomInAnimation);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The market scheme needs an installed app that handles it; the package id is fixed in
        // code.
        intent.setData(Uri.parse("market://details?id=com.romanticphotoframe"));
        dashboard.startActivity(Intent.createChooser(intent, "Select"));
    }
}
