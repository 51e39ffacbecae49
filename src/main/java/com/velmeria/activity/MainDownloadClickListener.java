/*
 * Saves the item at a fixed grid position into a folder named after the app inside the activity's
 * save directory. It builds a new timestamped file, stores it on the activity as imageFile, and
 * passes the position and a toast callback to writeItem.
 */
package com.velmeria.activity;

import android.view.View;
import android.widget.Toast;

import com.romanticphotoframe.R;

import java.io.File;

class MainDownloadClickListener implements View.OnClickListener {

    final Mainstickeractivity activity;
    final int position;

    MainDownloadClickListener(Mainstickeractivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.clearAnimations();
        activity.downloadButton.startAnimation(activity.zoomInAnimation);
        File myDirectory = activity.getSaveDirectory(
                activity.getApplicationContext());
        File wallpaperDirectory = new File(myDirectory.getAbsolutePath()
                + "/"
                + activity.getResources().getString(R.string.app_name));
        if (!wallpaperDirectory.exists()) {
            // mkdir creates only the last folder level, so the save directory itself must already
            // exist.
            wallpaperDirectory.mkdir();
        }
        File imageFile;
        // Only the exact lower-case category "gif" gets a .gif name; any other category is saved
        // as "img" plus the current milliseconds plus ".jpg".
        if (activity.category.equals("gif")) {
            imageFile = new File(wallpaperDirectory,
                    "img" + System.currentTimeMillis() + ".gif");
        } else {
            imageFile = new File(wallpaperDirectory,
                    "img" + System.currentTimeMillis() + ".jpg");
        }
        // Set before writeItem is called, so imageFile already holds the new path while the write
        // runs.
        activity.imageFile = imageFile;
        // A remote item is downloaded off the UI thread; the toast shows once the file is written.
        activity.writeItem(position, () -> Toast.makeText(activity,
                "Downloaded to Folder :-"
                        + activity.getResources().getString(R.string.app_name),
                Toast.LENGTH_SHORT).show());
    }
}
