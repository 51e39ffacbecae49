package com.velmeria.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store listing for the app's own package through a market: URI, then dismisses the rate
 * dialog it was built with.
 */
final class RateNowListener implements View.OnClickListener {

    final Context context;
    final Dialog dialog;

    RateNowListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
        dialog.dismiss();
    }
}
