package com.velmeria.activity;

import android.content.Intent;
import android.view.View;

/**
 * Asks for a photo from the gallery; Decorate shows the result behind the frame.
 */
class DecoratePhotoClickListener implements View.OnClickListener {

    final Decorate decorate;

    DecoratePhotoClickListener(Decorate decorate) {
        this.decorate = decorate;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        decorate.startActivityForResult(intent, Decorate.PICK_PHOTO);
    }
}
