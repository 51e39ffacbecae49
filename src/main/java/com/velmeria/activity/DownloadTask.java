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
 * Writes one remote item of the sticker screen, off the UI thread, into the activity's imageFile as
 * it was when the task was made, then runs the given follow-up on the UI thread.
 */
class DownloadTask extends AsyncTask<Void, Void, Void> {
    final Mainstickeractivity activity;
    final int position;
    final File file;
    final Runnable then;

    DownloadTask(Mainstickeractivity activity, int position, Runnable then) {
        this.activity = activity;
        this.position = position;
        this.file = activity.imageFile;
        this.then = then;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try (InputStream in = new URL(activity.itemUrl(position)).openStream()) {
            copy(in, file);
        } catch (IOException e) {
            Log.e(activity.logTag, "Download error: " + e.getMessage());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        then.run();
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
