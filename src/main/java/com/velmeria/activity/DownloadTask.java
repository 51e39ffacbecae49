package com.velmeria.activity;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Writes one remote item of the sticker screen into the activity's imageFile. The listeners call
 * doInBackground() directly, so it runs on their thread before they use the file.
 */
class DownloadTask extends AsyncTask<Void, Void, Void> {
    final Mainstickeractivity activity;
    final int position;

    DownloadTask(Mainstickeractivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Remote items are numbered from 1, after the bundled ones.
        String url = activity.framePrefix + (position - activity.localImageCount + 1) + "." + activity.frameExtension;
        try (InputStream in = new URL(url).openStream()) {
            copy(in, activity.imageFile);
        } catch (IOException e) {
            Log.e(activity.logTag, "Download error: " + e.getMessage());
        }
        return null;
    }

    static void copy(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
