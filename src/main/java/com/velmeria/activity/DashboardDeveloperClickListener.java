/*
 * Opens the developer's store listing page in whichever app handles the view intent, after
 * resetting animations and zooming the more-apps button.
 */
package com.velmeria.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DashboardDeveloperClickListener implements View.OnClickListener {

    final Dashboard dashboard;

    DashboardDeveloperClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.clearAnimations();
        dashboard.btnMoreApp.startAnimation(dashboard.zoomInAnimation);
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
        // ACTION_VIEW leaves the choice of app to the system's resolution of the URI.
        Intent gotoPlayStore = new Intent(Intent.ACTION_VIEW, uri);
        dashboard.startActivity(gotoPlayStore);
    }
}
