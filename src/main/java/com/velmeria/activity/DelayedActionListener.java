/*
 * Click handler bound to one list position. It clears the activity's running animations, starts
 * the zoom-in on the share button, and after 500 ms opens the share page for that position through
 * DelayedStartRunnable.
 */
package com.velmeria.activity;

import android.os.Handler;
import android.view.View;

class DelayedActionListener implements View.OnClickListener {
    final Mainstickeractivity activity;
    final int position;

    DelayedActionListener(Mainstickeractivity paramActivity, int paramInt) {
        this.activity = paramActivity;
        this.position = paramInt;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View paramView) {
        this.activity.clearAnimations();
        this.activity.shareButton.startAnimation(this.activity.zoomInAnimation);
        // The 500 ms delay lets the zoom play before the share page appears. Handler() binds to
        // the looper of the calling UI thread.
        new Handler().postDelayed(new DelayedStartRunnable(this), 500L);
    }
}
