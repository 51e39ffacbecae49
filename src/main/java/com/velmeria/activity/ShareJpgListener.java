/*
 * Share button handler for one list position. It stops running animations and zooms the activity's
 * more button. It then points the activity's shared imageFile at a fresh timestamped JPEG in a
 * Download subfolder of app storage, builds a "Share via" chooser carrying a FileProvider URI for
 * that file, and hands the chooser launch to writeItem as the callback to run once the file is
 * written.
 */
package com.velmeria.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class ShareJpgListener implements View.OnClickListener {
    final Mainstickeractivity activity;
    final int position;

    ShareJpgListener(Mainstickeractivity paramActivity, int paramInt) {
        this.activity = paramActivity;
        this.position = paramInt;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View paramView) {
        this.activity.clearAnimations();
        this.activity.moreButton.startAnimation(this.activity.zoomInAnimation);
        File savedImagesDirectory = this.activity.getSaveDirectory(this.activity.getApplicationContext());
        File downloadFolder = new File(savedImagesDirectory.getAbsolutePath() + "/Download");
        if (!downloadFolder.exists()) {
            downloadFolder.mkdir();
        }
        // imageFile is replaced before the URI is built and before writeItem runs, so both refer
        // to the same new file. The URI can exist before the file does.
        this.activity.imageFile = new File(downloadFolder, "img" + System.currentTimeMillis() + ".jpg");
        Intent localIntent = new Intent(Intent.ACTION_SEND);
        localIntent.setType("image/*");
        // The authority must match the FileProvider declared for the app, and the file must lie
        // under a path that provider exposes.
        Uri shareFile = FileProvider.getUriForFile(this.activity, "com.romanticphotoframe.provider", this.activity.imageFile);
        localIntent.putExtra(Intent.EXTRA_STREAM, shareFile);
        Intent chooserIntent = Intent.createChooser(localIntent, "Share via");
        // Same split as the share menu: bundled positions are prepared locally, and the rest are
        // downloaded off the UI thread. The chooser opens once the file is written.
        this.activity.writeItem(this.position, () -> this.activity.startActivity(chooserIntent));
    }
}
