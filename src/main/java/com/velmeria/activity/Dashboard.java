/*
 * Runs the home screen of a photo-frame app. onCreate checks the package name and inflates the
 * layout. It then sizes and wires every button through bindViews, may show a rating prompt, starts
 * the Audience Network SDK and loads an interstitial, warns when offline, and asks for storage
 * permissions. Click handling sits in separate listener classes that each receive this activity.
 * The dialog-related fields are overwritten by whichever popup opened last, and display must be
 * set before bindViews runs because the sizing helpers divide its width.
 */
package com.velmeria.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.romanticphotoframe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses warnings for deprecated calls used below, such as Display.getWidth and NetworkInfo.
 */
@SuppressWarnings("deprecation")

public class Dashboard extends AppCompatActivity {

    /**
     * Tappable containers for the three frame shapes; bindViews gives each the same frame name,
     * count and category as its matching button.
     */
    LinearLayout landscapeLayout, portraitLayout, squareLayout;
    Button btnSquare, btnGif, btnWallpaper, btnMoreApp, btnPrivacy, btnRateUs, btnShareApp, btnLandscape, btnPortrait, btnSticker, btnFeedback;
    /**
     * Cached in onCreate; display supplies the screen width that sizeForSquare and
     * sizeForLandscape divide.
     */
    WindowManager windowManager;
    Display display;
    Animation zoomInAnimation;
    /**
     * Shared by the feedback and reward popups, so opening one replaces the reference to the
     * other; btnClose is likewise reassigned by whichever popup opened last.
     */
    Dialog dialog;
    Button btnClose, btnSend;
    private Button btnOpen;
    EditText subjectEdit, bodyEdit;

    /**
     * Replaced with a fresh instance on each loadInterstitialAd call.
     */
    private InterstitialAd interstitialAd;

    // requests the storage permissions that are not granted yet
    private boolean checkStoragePermissions() {
        // Returns true only when both permissions are granted. Otherwise it asks for just the
        // missing ones and returns false at once, and the outcome arrives later in
        // onRequestPermissionsResult under request code 10.
        List<String> listPermissionsNeeded = new ArrayList<>();

        for (String p : storagePermissions) {
            int result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 10);
            return false;
        }
        return true;
    }

    /**
     * Field initializers run at construction, so the array is filled before onCreate even though
     * it is declared after the method that reads it.
     */
    String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 10, the one used by checkStoragePermissions, is handled; any other
        // code is ignored.
        switch (requestCode) {

            case 10:
                // An empty result array comes back when the request is interrupted, and it is
                // skipped without closing the screen.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        // The first denied permission shows a toast and finishes the activity; the
                        // break stops further toasts and finish calls.
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                            finish();
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unless the package name is 22 characters long with the expected text at positions 4 to 6
        // and 18 to 21, onCreate returns before setContentView, leaving a blank screen with every
        // view field null.
        if (getApplicationContext().getPackageName().length() != 22) {
            return;
        } else if (!getApplicationContext().getPackageName().substring(4, 7).equals("rom")) {
            return;
        } else if (!getApplicationContext().getPackageName().substring(18, 22).equals("rame")) {
            return;
        }
        setContentView(R.layout.activity_dashboard);

        // Must come before bindViews, whose sizing helpers read display.
        windowManager = getWindowManager();
        display = windowManager.getDefaultDisplay();

        //animation
        zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);

        bindViews();


        // Updates the stored launch counter on every create that passes the package check, even
        // when no dialog results.
        showRateIfNeeded();

        // audience network ads
        AudienceNetworkAds.initialize(this);
        // Instantiate an InterstitialAd object.
        loadInterstitialAd();

        // the following lines of code checks network connectivity
        if (!isNetworkAvailable()) { // if not connected to internet
            // The toast only informs; loading continues, so the interstitial load is still
            // attempted while offline.
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
        }

        // the following line of code asks user for storage permission if not yet granted
        checkStoragePermissions();

    }

    /**
     * Builds the rating dialog entirely in code, and passes the caller's editor to the No thanks
     * listener.
     */
    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Rate Romantic Frames");

        RelativeLayout layout = new RelativeLayout(mContext);
        LinearLayout lnr = new LinearLayout(mContext);
        lnr.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(mContext);
        tv.setText("If you enjoy using Romantic Frames, please take a moment to rate it. Thanks for your support!");
        // The width is in pixels, not dp, so the text column is narrower on dense screens.
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        lnr.addView(tv);

        Button btnRateUs = new Button(mContext);
        btnRateUs.setText("Rate Romantic Frames");
        btnRateUs.setOnClickListener(new RateNowListener(mContext, dialog));
        lnr.addView(btnRateUs);

        Button btnRemindMeLater = new Button(mContext);
        btnRemindMeLater.setText("Remind me later");
        btnRemindMeLater.setOnClickListener(new DialogDismissListener(dialog));
        lnr.addView(btnRemindMeLater);

        Button btnNoThanks = new Button(mContext);
        btnNoThanks.setText("No, thanks");
        btnNoThanks.setOnClickListener(new DontShowAgainListener(editor, dialog));
        lnr.addView(btnNoThanks);

        dialog.setContentView(lnr);
        dialog.show();
    }

    /**
     * Returns false when no network is active, and also when one exists but is not yet connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Prompts only after at least seven launches and three days since the first recorded launch;
     * the dontshowagain flag stops all counting. For example, the seventh launch on day two shows
     * nothing, but the first launch on or after day three does, and so does every later launch
     * until the flag is set.
     */
    private void showRateIfNeeded() {
        String AppLaunchCount = "launch_count";
        String datefirstlaunch = "date_firstlaunch";
        int DAYS_UNTIL_PROMPT = 3;
        int LAUNCHES_UNTIL_PROMPT = 7;

        SharedPreferences prefs = getApplicationContext()
                .getSharedPreferences("apprater", MODE_PRIVATE);

        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong(AppLaunchCount, 0) + 1;

        // The new count is only staged here and is saved by the commit at the end.
        editor.putLong(AppLaunchCount, launch_count);

        long date_firstLaunch = prefs.getLong(datefirstlaunch, 0);
        // Zero means no launch date has been saved yet, so the current time becomes the first
        // launch and is saved together with this launch's count.
        if (date_firstLaunch == 0) {

            date_firstLaunch = System.currentTimeMillis();
            editor.putLong(datefirstlaunch, date_firstLaunch);

        }

        // Wait 3 days to show the first rate dialog...
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // Three days is 3 × 86,400,000 = 259,200,000 ms, which fits in an int before it is
            // added to the long timestamp; a day count above 24 would overflow.
            if (System.currentTimeMillis() >= date_firstLaunch
                    + (1000 * 60 * 60 * 24 * DAYS_UNTIL_PROMPT)) {

                showRateDialog(this, editor);

            }
        }

        // commit writes synchronously on the main thread, after the dialog has already been shown
        // with the same editor.
        editor.commit();

    }

    /**
     * Makes the button a quarter of the screen width wide and an eleventh tall; on a
     * 1080-pixel-wide display that is 270 by 98 pixels.
     */
    void sizeForLandscape(Button btn) {
        int width = display.getWidth() / 4;
        int height = display.getWidth() / 11;
        // Changes the existing layout params, so the button must already carry params from the
        // inflated layout; requestLayout then applies the change.
        btn.getLayoutParams().height = height;
        btn.getLayoutParams().width = width;
        btn.requestLayout();
    }

    /**
     * The category string is passed unchanged to the listener.
     */
    void bindCategoryClick(Button btn, String category) {
        btn.setOnClickListener(new DashboardCategoryClickListener(this, btn, category));
    }

    /**
     * frameName, sourceCount and categoryName go straight to the listener; bindViews passes the
     * same triple for a layout and its button.
     */
    void bindFrameClick(Button btn, String frameName, int sourceCount, String categoryName) {
        btn.setOnClickListener(new DashboardFrameClickListener(this, btn, frameName, sourceCount, categoryName));

    }

    void bindLayoutClick(LinearLayout layout, String frameName, int sourceCount, String categoryName) {
        layout.setOnClickListener(new DashboardLayoutClickListener(this, layout, frameName, sourceCount, categoryName));

    }

    /**
     * Makes the button a square whose side is one sixth of the screen width, e.g. 180 pixels on a
     * 1080-pixel display.
     */
    void sizeForSquare(Button btn) {
        int width = display.getWidth() / 6;
        int height = display.getWidth() / 6;
        btn.getLayoutParams().height = height;
        btn.getLayoutParams().width = width;
        btn.requestLayout();
    }

    /**
     * Stores the dialog and its four views in fields, replacing any earlier popup's references;
     * the two listeners are given only this activity.
     */
    public void showFeedbackDialog() {
        dialog = new Dialog(this);
        zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        dialog.setContentView(R.layout.feedback);
        btnClose = dialog.findViewById(R.id.btnclose);
        btnSend = dialog.findViewById(R.id.btnsend);
        subjectEdit = dialog.findViewById(R.id.subject);
        bodyEdit = dialog.findViewById(R.id.body);
        btnClose.setOnClickListener(new DashboardDialogDismissListener(this));
        btnSend.setOnClickListener(new DashboardFeedbackSendListener(this));
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * Reuses the shared dialog and btnClose fields, and attaches the wallpaper listener to the
     * Open button of this popup.
     */
    public void showRewardPopup() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.rewardpopup);
        btnClose = dialog.findViewById(R.id.btnclose);
        btnOpen = dialog.findViewById(R.id.btnopen);
        TextView desTex = dialog.findViewById(R.id.description);
        desTex.setText("Enjoy this Category  \n after watching Full video. \n To Watch Video  \n Please click Below ");
        btnClose.setOnClickListener(new DashboardDialogDismissListener(this));
        btnOpen.setOnClickListener(new DashboardWallpaperClickListener(this));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Calls into all eleven buttons, so bindViews must have run first or this throws a
     * NullPointerException.
     */
    void clearAnimations() {
        btnSticker.clearAnimation();
        btnGif.clearAnimation();
        btnWallpaper.clearAnimation();
        btnLandscape.clearAnimation();
        btnPortrait.clearAnimation();
        btnSquare.clearAnimation();
        btnFeedback.clearAnimation();
        btnMoreApp.clearAnimation();
        btnPrivacy.clearAnimation();
        btnRateUs.clearAnimation();
        btnShareApp.clearAnimation();
    }


    /**
     * The ad unit ID comes from a string resource, and the listener receives this activity.
     */
    void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial));
        interstitialAd.setAdListener(new DashboardInterstitialAdListener(this));

        // load the ad
        interstitialAd.loadAd();
    }


    /**
     * Does not call super, so back never closes the screen by itself; the outcome is left to the
     * Yes and No listeners.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle(R.string.app_name);
        alert.setIcon(R.mipmap.ic_launcher);
        alert.setMessage("Do you want to exit?");
        // Not cancelable, so neither back nor an outside tap can dismiss it; one of the two
        // buttons must be chosen.
        alert.setCancelable(false);
        alert.setPositiveButton("Yes", new DashboardExitListener(this));

        alert.setNegativeButton("No", new DashboardDialogCancelListener(this));

        final AlertDialog dialog = alert.create();
        dialog.show();
    }


    /**
     * Must run after setContentView, because every view lookup here returns null otherwise.
     */
    void bindViews() {
        landscapeLayout = findViewById(R.id.lyt_landscape);
        portraitLayout = findViewById(R.id.lyt_potrait);
        squareLayout = findViewById(R.id.lyt_square);

        btnSticker = findViewById(R.id.btn_sticker);
        btnGif = findViewById(R.id.btn_gif);
        btnWallpaper = findViewById(R.id.btn_wallpaper);
        btnMoreApp = findViewById(R.id.btn_moreapp);
        btnPrivacy = findViewById(R.id.btn_privacy);
        btnRateUs = findViewById(R.id.btn_rateus);
        btnShareApp = findViewById(R.id.btn_shareapp);
        btnFeedback = findViewById(R.id.btn_feedback);

        btnLandscape = findViewById(R.id.btn_landscape);
        btnPortrait = findViewById(R.id.btn_potrait);
        btnSquare = findViewById(R.id.btn_square);
        // Eight utility buttons get the square sizing, and the three frame-shape buttons get the
        // wider landscape sizing.
        sizeForSquare(btnSticker);
        sizeForSquare(btnGif);
        sizeForSquare(btnWallpaper);
        sizeForSquare(btnMoreApp);
        sizeForSquare(btnPrivacy);
        sizeForSquare(btnRateUs);
        sizeForSquare(btnShareApp);
        sizeForSquare(btnFeedback);

        sizeForLandscape(btnLandscape);
        sizeForLandscape(btnPortrait);
        sizeForLandscape(btnSquare);
        // The counts 10, 12 and 14 travel to the listeners with their frame names; the category
        // strings are kept exactly as spelled here.
        bindLayoutClick(landscapeLayout, "land_frames", 10, "landscape");
        bindLayoutClick(portraitLayout, "pot_frames", 12, "potrait");
        bindLayoutClick(squareLayout, "square", 14, "square");
        bindFrameClick(btnLandscape, "land_frames", 10, "landscape");
        bindFrameClick(btnPortrait, "pot_frames", 12, "potrait");
        bindFrameClick(btnSquare, "square", 14, "square");
        bindCategoryClick(btnSticker, "stickers");
        bindCategoryClick(btnGif, "gif");
        // Wallpaper, more apps, feedback, privacy, rate and share each get their own listener that
        // takes this activity.
        btnWallpaper.setOnClickListener(new DashboardRewardPopupClickListener(this));
        btnMoreApp.setOnClickListener(new DashboardDeveloperClickListener(this));
        btnFeedback.setOnClickListener(new DashboardFeedbackClickListener(this));
        btnPrivacy.setOnClickListener(new DashboardPrivacyClickListener(this));
        btnRateUs.setOnClickListener(new DashboardRateAppClickListener(this));
        btnShareApp.setOnClickListener(new DashboardShareAppClickListener(this));
    }
}
