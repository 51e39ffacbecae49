/*
 * Writes SaveActivity's image to a new timestamped .jpg in a Download folder under the save
 * directory, then offers it to any app that accepts images through a share chooser.
 */
package com.velmeria.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class SaveShareClickListener implements View.OnClickListener {

    final SaveActivity activity;

    SaveShareClickListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearButtonAnimations();
        activity.moreButton.startAnimation(activity.zoomInAnimation);
        File myDirectory = activity.getSaveDirectory(
                activity.getApplicationContext());
        File wallpaperDirectory = new File(myDirectory.getAbsolutePath()
                + "/Download");
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdir();
        }
        activity.imageFile = new File(wallpaperDirectory,
                "img" + System.currentTimeMillis() + ".jpg");
        // The file is written before the URI is handed out, since the receiving app reads it from
        // disk.
        activity.saveImageToFile();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // FileProvider throws IllegalArgumentException unless this authority matches a provider
        // declared in the manifest and the file lies in one of its configured paths.
        Uri uri = FileProvider.getUriForFile(activity,
                "com.romanticphotoframe.provider", activity.imageFile);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
