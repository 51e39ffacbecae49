/*
 * Checks the launcher screen end to end. launch resolves the launcher intent, confirms that it
 * names Dashboard and builds the activity. It then requires that the first started activity is the
 * runtime permission request. The other tests click buttons and read what next pulls off the
 * started-activity queue, along with toasts and the latest dialog. The rate-prompt test seeds the
 * preferences file that decides whether the prompt shows, before launching.
 */
package com.velmeria.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.romanticphotoframe.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velmeria.AppController;
import com.velmeria.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends Host {

    /**
     * Each launch consumes the permission-request intent, so later next calls see only what the
     * test's own clicks start.
     */
    private Dashboard launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.romanticphotoframe");
        assertEquals(Dashboard.class.getName(), intent.getComponent().getClassName());
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, intent).setup().get();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(dashboard).getAction());
        return dashboard;
    }

    private Intent next(Dashboard dashboard) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next one;
        // null means nothing more was started.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void startsBoundAndAsksForStorage() {
        Dashboard dashboard = launch();
        int[] ids = {R.id.btn_landscape, R.id.btn_potrait, R.id.btn_square, R.id.btn_sticker, R.id.btn_gif,
                R.id.btn_wallpaper, R.id.btn_moreapp, R.id.btn_privacy, R.id.btn_rateus, R.id.btn_shareapp, R.id.btn_feedback,
                R.id.lyt_landscape, R.id.lyt_potrait, R.id.lyt_square};
        for (int id : ids) {
            assertTrue(dashboard.findViewById(id).hasOnClickListeners());
        }
        // The gif button's width is one sixth of the display width in pixels; for example, a 720
        // px display gives 120.
        assertEquals(dashboard.display.getWidth() / 6, dashboard.btnGif.getLayoutParams().width);
        assertTrue(ImageLoader.getInstance().isInited());
        assertNotNull(AppController.getInstance().getRequestQueue());
    }

    @Test
    public void offlineStartTellsSo() {
        launch();
        // A first launch on the default network shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With the active network info set to null, the connectivity check sees no connection, so
        // the second launch shows the offline toast.
        shadowOf(network).setActiveNetworkInfo(null);
        launch();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anyDeniedPermissionClosesAndAnEmptyAnswerDoesNot() {
        Dashboard dashboard = launch();
        // An empty grant array, as delivered when the request is interrupted, must not finish the
        // activity.
        dashboard.onRequestPermissionsResult(10, dashboard.storagePermissions, new int[0]);
        assertFalse(dashboard.isFinishing());
        // A single denial among the results is enough to finish the activity and show the toast.
        dashboard.onRequestPermissionsResult(10, dashboard.storagePermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(dashboard.isFinishing());
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Stores a launch count and a first-launch time daysAgo days back. Days convert as
     * 24*60*60*1000 ms, done in long arithmetic because daysAgo is a long, so large values do not
     * overflow int. commit writes synchronously, so the next launch reads the values.
     */
    private SharedPreferences launches(long count, long daysAgo) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
        prefs.edit().putLong("launch_count", count)
                .putLong("date_firstlaunch", System.currentTimeMillis() - daysAgo * 24 * 60 * 60 * 1000).commit();
        return prefs;
    }

    /**
     * Returns the child at index inside the container that the dialog's content view holds;
     * indexes 1 to 3 are the three answer buttons used below.
     */
    private Button rateButton(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        return (Button) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void ratePromptWaitsForSevenLaunchesAndThreeDays() {
        // Five stored launches four days back is too few launches, so no dialog is built.
        launches(5, 4);
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        // Six launches but only two days back is too soon, so there is still no dialog.
        launches(6, 2);
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        launches(6, 4);
        Dashboard dashboard = launch();
        // Six launches four days back shows the prompt. The first answer opens the app's store
        // page and dismisses the dialog.
        rateButton(1).performClick();
        Intent store = next(dashboard);
        assertEquals("market://details?id=com.romanticphotoframe", store.getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Nothing is reseeded here, yet the prompt shows again; the second answer only dismisses
        // it.
        launch();
        rateButton(2).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Reseeded before the third answer, which stores dontshowagain as true.
        SharedPreferences prefs = launches(6, 4);
        launch();
        rateButton(3).performClick();
        assertTrue(prefs.getBoolean("dontshowagain", false));
        Dialog last = ShadowDialog.getLatestDialog();
        launch();
        // The latest dialog is still the same object, so no new prompt was built once
        // dontshowagain was set.
        assertEquals(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksBeforeExit() {
        Dashboard dashboard = launch();
        // The negative button dismisses the dialog and keeps the activity; the positive one
        // finishes it. idle lets the click's posted work run before the checks.
        dashboard.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void setButtonsOpenTheirScreens() {
        Dashboard dashboard = launch();
        // Each row holds the clicked view id, then the framename, sourcecount and categoryname
        // extras it must send. A button and its surrounding layout open the same set.
        Object[][] frames = {{R.id.btn_landscape, "land_frames", 10, "landscape"}, {R.id.lyt_landscape, "land_frames", 10, "landscape"},
                {R.id.btn_potrait, "pot_frames", 12, "potrait"}, {R.id.lyt_potrait, "pot_frames", 12, "potrait"},
                {R.id.btn_square, "square", 14, "square"}, {R.id.lyt_square, "square", 14, "square"}};
        for (Object[] f : frames) {
            dashboard.findViewById((Integer) f[0]).performClick();
            Intent intent = next(dashboard);
            assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(f[1], intent.getStringExtra("framename"));
            assertEquals(f[2], intent.getIntExtra("sourcecount", 0));
            assertEquals(f[3], intent.getStringExtra("categoryname"));
        }
        // Only the category extra is checked for stickers; the gif button must also target
        // Mainstickeractivity.
        dashboard.btnSticker.performClick();
        assertEquals("stickers", next(dashboard).getStringExtra("category"));
        dashboard.btnGif.performClick();
        Intent gif = next(dashboard);
        assertEquals(Mainstickeractivity.class.getName(), gif.getComponent().getClassName());
        assertEquals("gif", gif.getStringExtra("category"));
    }

    @Test
    public void wallpaperPopupOpensAndCloses() {
        Dashboard dashboard = launch();
        // Both popup buttons dismiss the popup; only btnopen also starts the wallpaper list.
        dashboard.btnWallpaper.performClick();
        assertTrue(dashboard.dialog.isShowing());
        dashboard.dialog.findViewById(R.id.btnclose).performClick();
        assertFalse(dashboard.dialog.isShowing());
        dashboard.btnWallpaper.performClick();
        dashboard.dialog.findViewById(R.id.btnopen).performClick();
        assertFalse(dashboard.dialog.isShowing());
        Intent intent = next(dashboard);
        assertEquals(Mainstickeractivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("wallpapers", intent.getStringExtra("category"));
    }

    @Test
    public void feedbackChecksSubjectThenBody() {
        Dashboard dashboard = launch();
        dashboard.btnFeedback.performClick();
        // The subject is checked first. The body error appears only once a subject is set, and
        // nothing is started until both fields are filled.
        dashboard.btnSend.performClick();
        assertEquals("Subject cannot be Empty", dashboard.subjectEdit.getError());
        dashboard.subjectEdit.setText("Idea");
        dashboard.btnSend.performClick();
        assertEquals("Comment cannot be Empty", dashboard.bodyEdit.getError());
        assertNull(next(dashboard));
        dashboard.bodyEdit.setText("Hi");
        dashboard.btnSend.performClick();
        // The mail intent is wrapped in a chooser, so the real one sits in EXTRA_INTENT. Its body
        // is the typed text followed by three line breaks and the app name.
        Intent mail = next(dashboard).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hi\n\n\nRomantic Frames", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Idea", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // A fresh launch, so the close button is checked on a newly built feedback dialog.
        dashboard = launch();
        dashboard.btnFeedback.performClick();
        dashboard.btnClose.performClick();
        assertFalse(dashboard.dialog.isShowing());
    }

    @Test
    public void linkButtonsStartTheirIntents() {
        Dashboard dashboard = launch();
        dashboard.btnMoreApp.performClick();
        // More-apps opens a developer page URI directly, without a chooser.
        assertTrue(next(dashboard).getDataString().contains("developer?id="));
        dashboard.btnRateUs.performClick();
        Intent rate = next(dashboard);
        assertEquals(Intent.ACTION_CHOOSER, rate.getAction());
        assertEquals("market://details?id=com.romanticphotoframe", ((Intent) rate.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        // Rating goes through a chooser around the store URI, and that chooser is the only
        // activity the click starts.
        assertNull(next(dashboard));
        dashboard.btnShareApp.performClick();
        // Share also wraps its intent in a chooser; the shared text carries the store link with
        // the app's package id.
        Intent share = next(dashboard).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.romanticphotoframe"));
        dashboard.btnPrivacy.performClick();
        assertEquals(PrivacyActivity.class.getName(), next(dashboard).getComponent().getClassName());
    }
}
