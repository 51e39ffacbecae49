package com.velmeria.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares one frame through the system chooser. GIF categories get a .gif name, all others a .jpg
 * name.
 */
class ShareGifOrJpgListener implements View.OnClickListener {
    final Mainstickeractivity activity;
    final int position;

    ShareGifOrJpgListener(Mainstickeractivity paramActivity, int paramInt) {
        this.activity = paramActivity;
        this.position = paramInt;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View paramView) {
        this.activity.closeShareMenu();
        this.activity.moreButton.startAnimation(this.activity.zoomInAnimation);
        File savedImagesDirectory = this.activity.getSaveDirectory(this.activity.getApplicationContext());
        File downloadFolder = new File(savedImagesDirectory.getAbsolutePath() + "/Download");
        if (!downloadFolder.exists()) {
            downloadFolder.mkdir();
        }
        // imageFile is replaced before the image is prepared, so the URI built below names this
        // new file.
        if (this.activity.category.equals("gif")) {
            this.activity.imageFile = new File(downloadFolder, "img" + System.currentTimeMillis() + ".gif");
        } else {
            this.activity.imageFile = new File(downloadFolder, "img" + System.currentTimeMillis() + ".jpg");
        }
        Intent localIntent = new Intent(Intent.ACTION_SEND);
        localIntent.setType("image/*");
        // The authority must match the manifest's provider declaration, or getUriForFile throws.
        Uri shareFile = FileProvider.getUriForFile(this.activity, "com.romanticphotoframe.provider", this.activity.imageFile);
        localIntent.putExtra(Intent.EXTRA_STREAM, shareFile);
        Intent chooserIntent = Intent.createChooser(localIntent, "Share via");
        // Positions below localImageCount are the bundled images. Higher positions are the remote
        // frames, downloaded off the UI thread. The chooser opens once the file is written.
        this.activity.writeItem(this.position, () -> this.activity.startActivity(chooserIntent));
    }
}
