/*
 * Robolectric tests for SaveActivity, run with native graphics so bitmaps hold real pixels and
 * saved files hold real JPEG bytes. open() puts a known bitmap in the ImageStore singleton before
 * building the activity and passes the category extra that picks its layout. Tests click buttons,
 * then check the written file, the toasts and the intents the activity started. install() adds
 * JPEG share targets to the shadow package manager, so the app buttons can be tested first without
 * and then with their apps.
 */
package com.velmeria.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.romanticphotoframe.R;
import com.velmeria.Host;

import image.store.ImageStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveActivityTest extends Host {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own 60x40
     * bitmap.
     */
    private final Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);

    private SaveActivity open(String category) {
        // Erased on every open so each activity starts from the same solid picture.
        picture.eraseColor(Color.MAGENTA);
        ImageStore.getInstance().setBitmap(picture);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class).putExtra("category", category);
        return Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
    }

    /** Registers an app that takes JPEG images, as the package manager would list it. */
    static void install(String packageName) {
        // The entry is keyed on an ACTION_SEND intent of type image/jpeg, so only a query with
        // that action and type finds it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Share";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg"), info);
    }

    static boolean isJpeg(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            // JPEG files begin with the bytes 0xFF 0xD8; the length check rejects a near-empty
            // file, and if it fails no byte is read.
            return file.length() > 100 && in.read() == 0xFF && in.read() == 0xD8;
        }
    }

    @Test
    public void eachCategoryGetsItsLayoutAndShowsThePicture() {
        SaveActivity square = open("square");
        assertNotNull(square.findViewById(R.id.banner_container));
        assertEquals(picture, ((BitmapDrawable) square.imagePreview.getDrawable()).getBitmap());
        SaveActivity landscape = open("landscape");
        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
        assertEquals(0, landscape.getRequestedOrientation());
        // Of the three categories, only square has a banner container here.
        assertNull(landscape.findViewById(R.id.banner_container));
        SaveActivity portrait = open("potrait");
        assertNull(portrait.findViewById(R.id.banner_container));
        assertEquals(picture, ((BitmapDrawable) portrait.imagePreview.getDrawable()).getBitmap());
    }

    @Test
    public void saveWritesAJpegIntoTheAppFolder() throws Exception {
        SaveActivity save = open("square");
        save.saveButton.performClick();
        // Save writes under a "Romantic Frames" subfolder of the save directory.
        assertEquals(new File(save.getSaveDirectory(save), "Romantic Frames"), save.imageFile.getParentFile());
        assertTrue(isJpeg(save.imageFile));
        assertEquals("Downloaded to Folder :-Romantic Frames", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreSharesTheFileThroughTheProvider() throws Exception {
        SaveActivity save = open("potrait");
        save.moreButton.performClick();
        // More writes under a "Download" subfolder instead of the folder that save uses.
        assertEquals(new File(save.getSaveDirectory(save), "Download"), save.imageFile.getParentFile());
        assertTrue(isJpeg(save.imageFile));
        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose stream is a content URI under the provider's
        // authority rather than a file path.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().startsWith("content://com.romanticphotoframe.provider/"));
    }

    @Test
    public void appButtonsNeedTheirApp() {
        SaveActivity save = open("landscape");
        save.whatsappButton.performClick();
        assertEquals("Whatsapp is not Installed", ShadowToast.getTextOfLatestToast());
        save.facebookButton.performClick();
        assertEquals("Facebook is not Installed", ShadowToast.getTextOfLatestToast());
        save.whatsappDpButton.performClick();
        // Each of the three clicks showed one toast; the text for the profile-picture button is
        // not checked.
        assertEquals(3, ShadowToast.shownToastCount());
        // With no app installed, no click started an activity.
        assertNull(shadowOf(save).getNextStartedActivity());

        // These are added after the activity was built, so these asserts pass only if each button
        // looks for its app when clicked.
        install("com.whatsapp");
        install("com.facebook.katana");
        save.whatsappButton.performClick();
        Intent whatsapp = shadowOf(save).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        save.facebookButton.performClick();
        assertEquals("com.facebook.katana", shadowOf(save).getNextStartedActivity().getPackage());
        save.whatsappDpButton.performClick();
        Intent dp = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_ATTACH_DATA, dp.getAction());
        assertEquals("com.whatsapp", dp.getPackage());
        // Each click started exactly one activity, so the queue is now empty.
        assertNull(shadowOf(save).getNextStartedActivity());
        // The count is still 3, so with the apps installed no click showed a toast.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void backCloses() {
        SaveActivity save = open("square");
        save.onBackPressed();
        assertTrue(save.isFinishing());
    }
}
