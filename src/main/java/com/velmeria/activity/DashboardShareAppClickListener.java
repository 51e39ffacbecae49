package com.velmeria.activity;

import android.content.Intent;
import android.view.View;

/**
 * Zooms btnShareApp and offers a text chooser that recommends the app with its store link, the
 * same message as the privacy screen's share item.
 */
class DashboardShareAppClickListener implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardShareAppClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.clearAnimations();
        dashboard.btnShareApp.startAnimation(dashboard.zoomInAnimation);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
        intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n"
                + "https://play.google.com/store/apps/details?id=com.romanticphotoframe" + "&hl=en");
        dashboard.startActivity(Intent.createChooser(intent, "choose one"));
    }
}
