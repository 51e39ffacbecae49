/*
 * Deferred half of DelayedActionListener: when the posted delay runs out, it opens the activity's
 * share page for the listener's stored position.
 */
package com.velmeria.activity;

class DelayedStartRunnable implements Runnable {
    final DelayedActionListener host;

    DelayedStartRunnable(DelayedActionListener paramDelayedActionListener) {
        this.host = paramDelayedActionListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.host.activity.showSharePage(this.host.position);
    }
}
