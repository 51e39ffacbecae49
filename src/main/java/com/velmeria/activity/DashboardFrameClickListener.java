/*
 * Opens CategoryActivity for one frame set when its dashboard button is tapped, passing the frame
 * name, the number of bundled frames and the category name as extras. Each instance is bound at
 * construction to one button and one set of values.
 */
package com.velmeria.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

class DashboardFrameClickListener implements View.OnClickListener {

    final Dashboard dashboard;
    final Button button;
    final String frameName;
    final int sourceCount;
    final String categoryName;

    DashboardFrameClickListener(Dashboard dashboard, Button button,
                                String frameName, int sourceCount, String categoryName) {
        this.dashboard = dashboard;
        this.button = button;
        this.frameName = frameName;
        this.sourceCount = sourceCount;
        this.categoryName = categoryName;
    }

    @Override
    public void onClick(View v) {
        dashboard.clearAnimations();
        button.startAnimation(dashboard.zoomInAnimation);
        Intent intent = new Intent(dashboard, CategoryActivity.class);
        // The receiver can read these only under the exact keys "framename", "sourcecount" and
        // "categoryname"; sourcecount is stored as an int extra.
        intent.putExtra("framename", frameName);
        intent.putExtra("sourcecount", sourceCount);
        intent.putExtra("categoryname", categoryName);
        dashboard.startActivity(intent);
    }
}
