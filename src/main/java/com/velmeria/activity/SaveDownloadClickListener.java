/*
 * Saves SaveActivity's image as a new timestamped .jpg in a folder named after the app inside the
 * save directory, then shows a toast naming that folder.
 */
package com.velmeria.activity;

import android.view.View;
import android.widget.Toast;

import com.romanticphotoframe.R;

import java.io.File;

class SaveDownloadClickListener implements View.OnClickListener {

    final SaveActivity activity;

    SaveDownloadClickListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearButtonAnimations();
        activity.saveButton.startAnimation(activity.zoomInAnimation);
        File myDirectory = activity.getSaveDirectory(
                activity.getApplicationContext());
        File wallpaperDirectory = new File(myDirectory.getAbsolutePath()
                + "/"
                + activity.getResources().getString(R.string.app_name));
        if (!wallpaperDirectory.exists()) {
            // mkdir makes only the last folder level, so the save directory itself must already
            // exist.
            wallpaperDirectory.mkdir();
        }
        activity.imageFile = new File(wallpaperDirectory,
                "img" + System.currentTimeMillis() + ".jpg");
        activity.saveImageToFile();
        // The toast is shown as soon as saveImageToFile returns; it does not inspect any outcome.
        Toast.makeText(activity,
                "Downloaded to Folder :-"
                        + activity.getResources().getString(R.string.app_name),
                Toast.LENGTH_SHORT).show();
    }
}
