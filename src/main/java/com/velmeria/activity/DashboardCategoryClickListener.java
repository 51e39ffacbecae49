/*
 * Opens Mainstickeractivity for one fixed category when its dashboard button is tapped, after
 * resetting animations and playing the zoom-in animation on that button.
 */
package com.velmeria.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

class DashboardCategoryClickListener implements View.OnClickListener {

    final Dashboard dashboard;
    final Button button;
    final String category;

    DashboardCategoryClickListener(Dashboard dashboard, Button button, String category) {
        this.dashboard = dashboard;
        this.button = button;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        dashboard.clearAnimations();
        button.startAnimation(dashboard.zoomInAnimation);
        Intent intent = new Intent(dashboard, Mainstickeractivity.class);
        // The receiving activity can find the category only under the "category" key.
        intent.putExtra("category", category);
        dashboard.startActivity(intent);
    }
}
