/*
 * Click handler for the dashboard's wallpaper option: it dismisses the dashboard's dialog, then
 * opens Mainstickeractivity with the extra category set to "wallpapers".
 */
package com.velmeria.activity;

import android.content.Intent;
import android.view.View;

class DashboardWallpaperClickListener implements View.OnClickListener {
    final Dashboard dashboard;

    DashboardWallpaperClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        this.dashboard.dialog.dismiss();
        Intent intent = new Intent(this.dashboard, Mainstickeractivity.class);
        intent.putExtra("category", "wallpapers");
        this.dashboard.startActivity(intent);
    }
}
