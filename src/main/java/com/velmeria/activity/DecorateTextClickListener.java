package com.velmeria.activity;

import android.view.View;

/**
 * Opens the text dialog, where a tap on a font adds the typed text as a sticker.
 */
class DecorateTextClickListener implements View.OnClickListener {

    final Decorate decorate;

    DecorateTextClickListener(Decorate decorate) {
        this.decorate = decorate;
    }

    @Override
    public void onClick(View v) {
        decorate.showTextDialog();
    }
}
