/*
 * Checks the list screen shared by stickers, gifs and wallpapers. open starts it with a category
 * and waits until the adapter reaches the expected count of bundled plus remote items. pick taps a
 * cell and returns the item dialog. sharePage goes one step further to the share dialog, which
 * takes the item dialog's place in screen.dialog. Remote items are fetched off the UI thread, so
 * tests acting on them wait for the resulting toast or started activity instead of checking
 * straight after the click.
 */
package com.velmeria.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.romanticphotoframe.R;
import com.velmeria.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainstickeractivityTest extends Host {

    private Mainstickeractivity open(String category, int items) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Mainstickeractivity.class).putExtra("category", category);
        Mainstickeractivity screen = Robolectric.buildActivity(Mainstickeractivity.class, intent).setup().get();
        // For example, wallpapers show 4 bundled plus 2 remote items, making 6; with the server
        // down, stickers show only their 4 bundled entries.
        idleUntil(() -> screen.imageAdapter.getItemCount() == items);
        return screen;
    }

    private Dialog pick(Mainstickeractivity screen, int position) throws Exception {
        tap(screen.findViewById(R.id.recycler_view), position);
        assertTrue(screen.dialog.isShowing());
        return screen.dialog;
    }

    private Dialog sharePage(Mainstickeractivity screen, int position) throws Exception {
        Dialog item = pick(screen, position);
        item.findViewById(R.id.btnshare).performClick();
        // Idling 500 ms gives the switch from the item dialog to the share dialog time to finish
        // on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(item.isShowing());
        assertTrue(screen.dialog.isShowing());
        return screen.dialog;
    }

    private static byte[] bytes(InputStream in) throws Exception {
        try (InputStream stream = in) {
            // readAllBytes reads to the end of the stream, and the try closes the stream
            // afterwards.
            return stream.readAllBytes();
        }
    }

    @Test
    public void listsBundledThenRemoteItems() throws Exception {
        Mainstickeractivity screen = open("wallpapers", 6);
        // Bundled entries carry an empty URL; the remote ones follow them, numbered from 1.
        assertEquals("", screen.frameItems.get(3).getImageUrl());
        assertEquals("http://www.photoframes.example/wallpapers/1.png", screen.frameItems.get(4).getImageUrl());
        assertEquals("http://www.photoframes.example/wallpapers/2.png", screen.frameItems.get(5).getImageUrl());
    }

    @Test
    public void showsTheBundledPlaceholdersWhenTheServerIsDown() throws Exception {
        server.close();
        Mainstickeractivity screen = open("stickers", 4);
        // With the server down, a placeholder item can still be opened and its dialog closed.
        Dialog dialog = pick(screen, 2);
        dialog.findViewById(R.id.btnclose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void downloadKeepsTheBytesOfBundledAndRemoteGifs() throws Exception {
        Mainstickeractivity screen = open("gif", 6);
        pick(screen, 1).findViewById(R.id.btndownload).performClick();
        // The bundled gif at position 1 is copied byte for byte from its resource into the
        // Romantic Frames folder under the save directory, with a .gif name.
        assertTrue(screen.imageFile.getName().endsWith(".gif"));
        assertEquals(new File(screen.getSaveDirectory(screen), "Romantic Frames"), screen.imageFile.getParentFile());
        assertArrayEquals(bytes(screen.getResources().openRawResource(R.drawable.gif1)), Files.readAllBytes(screen.imageFile.toPath()));
        assertEquals("Downloaded to Folder :-Romantic Frames", ShadowToast.getTextOfLatestToast());

        pick(screen, 5).findViewById(R.id.btndownload).performClick();
        // The remote gif is downloaded off the UI thread, and the toast waits for it.
        assertEquals(1, ShadowToast.shownToastCount());
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        // Position 5 is the second remote item, so imageFile now holds that served gif's bytes.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/frameserver/www/gif/2.gif")), Files.readAllBytes(screen.imageFile.toPath()));
    }

    @Test
    public void sharePageOpensAndCloses() throws Exception {
        Mainstickeractivity screen = open("stickers", 6);
        Dialog page = sharePage(screen, 0);
        page.findViewById(R.id.btnclose).performClick();
        assertFalse(page.isShowing());
    }

    @Test
    public void appsGetTheItemOnlyWhenInstalled() throws Exception {
        Mainstickeractivity screen = open("stickers", 6);
        String[][] apps = {{"com.facebook.katana", "Facebook"}, {"com.instagram.android", "Instagram"}, {"com.facebook.orca", "Messenger"}};
        int[] buttons = {R.id.btnfacebook, R.id.btninstagram, R.id.btnmessenger};
        for (int i = 0; i < 3; i++) {
            // Position 4 is a remote item. While the target package is not installed, the button
            // shows a not-installed toast, closes the share dialog and starts nothing.
            sharePage(screen, 4).findViewById(buttons[i]).performClick();
            assertEquals(apps[i][1] + " is not Installed", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.dialog.isShowing());
        }
        for (int i = 0; i < 3; i++) {
            // Once the package is installed, the button starts ATTACH_DATA aimed at that package,
            // but only after the remote download has finished.
            SaveActivityTest.install(apps[i][0]);
            sharePage(screen, 4).findViewById(buttons[i]).performClick();
            Intent intent = startedAfterDownload(screen);
            assertEquals(Intent.ACTION_ATTACH_DATA, intent.getAction());
            assertEquals(apps[i][0], intent.getPackage());
        }
        SaveActivityTest.install("com.whatsapp");
        // For the last package, the item dialog's button attaches the bundled item, while the
        // share page's button sends it with ACTION_SEND to that package.
        pick(screen, 0).findViewById(R.id.btnwhatsapp).performClick();
        assertEquals(Intent.ACTION_ATTACH_DATA, shadowOf(screen).getNextStartedActivity().getAction());
        sharePage(screen, 0).findViewById(R.id.btnwhatsapp).performClick();
        Intent whatsapp = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.getPackage());
    }

    /** A remote item is downloaded off the UI thread, so what it starts waits for the main looper. */
    private Intent startedAfterDownload(Mainstickeractivity screen) throws Exception {
        // Nothing may be started right after the click; the intent appears only once the
        // download's result reaches the main looper.
        assertNull(shadowOf(screen).peekNextStartedActivity());
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Unwraps a chooser and requires the shared stream to be a content URI under the app's
     * provider authority instead of a file path.
     */
    private Uri sharedStream(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().startsWith("content://com.romanticphotoframe.provider/"));
        return stream;
    }

    @Test
    public void moreSharesThroughAChooser() throws Exception {
        Mainstickeractivity screen = open("gif", 6);
        pick(screen, 4).findViewById(R.id.btnmore).performClick();
        // The remote gif at position 4 is shared under a .jpg path, while its saved file holds
        // exactly the served gif's bytes; the bundled item at 0 is shared under a .gif path.
        assertTrue(sharedStream(startedAfterDownload(screen)).getPath().endsWith(".jpg"));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/frameserver/www/gif/1.gif")), Files.readAllBytes(screen.imageFile.toPath()));
        sharePage(screen, 0).findViewById(R.id.btnmore).performClick();
        assertTrue(sharedStream(shadowOf(screen).getNextStartedActivity()).getPath().endsWith(".gif"));
    }
}
