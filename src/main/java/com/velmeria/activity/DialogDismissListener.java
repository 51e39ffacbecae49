/*
 * Click handler that dismisses the dialog given at construction, whatever view inside it was
 * tapped.
 */
package com.velmeria.activity;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    final Dialog dialog;

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
