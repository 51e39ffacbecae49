package com.velmeria.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Ends edit mode, draws the work area (photo, frame and stickers) into the shared ImageStore and
 * opens SaveActivity with the same category.
 */
class DecorateSaveClickListener implements View.OnClickListener {

    final Decorate decorate;

    DecorateSaveClickListener(Decorate decorate) {
        this.decorate = decorate;
    }

    @Override
    public void onClick(View v) {
        if (decorate.currentSticker != null) {
            decorate.currentSticker.setInEdit(false);
        }
        Bitmap bitmap = Bitmap.createBitmap(decorate.workArea.getWidth(), decorate.workArea.getHeight(),
                Bitmap.Config.ARGB_8888);
        decorate.workArea.draw(new Canvas(bitmap));
        decorate.imageStore.setBitmap(bitmap);
        Intent intent = new Intent(decorate, SaveActivity.class);
        intent.putExtra("category", decorate.category);
        decorate.startActivity(intent);
    }
}
