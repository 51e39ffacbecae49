/*
 * Opens CategoryActivity for one frame set when a dashboard layout is tapped, animating that
 * layout rather than a button; the extras match those sent by DashboardFrameClickListener.
 */
package com.velmeria.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

class DashboardLayoutClickListener implements View.OnClickListener {

    final Dashboard dashboard;
    final LinearLayout layout;
    final String frameName;
    final int sourceCount;
    final String categoryName;

    DashboardLayoutClickListener(Dashboard dashboard, LinearLayout layout,
                                 String frameName, int sourceCount, String categoryName) {
        this.dashboard = dashboard;
        this.layout = layout;
        this.frameName = frameName;
        this.sourceCount = sourceCount;
        this.categoryName = categoryName;
    }

    @Override
    public void onClick(View v) {
        dashboard.clearAnimations();
        layout.startAnimation(dashboard.zoomInAnimation);
        Intent intent = new Intent(dashboard, CategoryActivity.class);
        // Keys "framename", "sourcecount" and "categoryname" must stay in step with the receiver
        // and with DashboardFrameClickListener, which sends the same set; sourcecount is an int
        // extra.
        intent.putExtra("framename", frameName);
        intent.putExtra("sourcecount", sourceCount);
        intent.putExtra("categoryname", categoryName);
        dashboard.startActivity(intent);
    }
}
