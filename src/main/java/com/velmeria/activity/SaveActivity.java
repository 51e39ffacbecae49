/*
 * Preview and export screen for a composed image. onCreate reads a required "category" extra to
 * pick one of three layouts, loads an interstitial (and a banner for "square"), then setupButtons
 * shows the ImageStore singleton's bitmap and wires five buttons to listener classes. Exports
 * enable the frame view's drawing cache, write it as a timestamped JPEG into a Download folder
 * under app storage, and send that file to a target app as either a MediaStore URI or a
 * FileProvider URI. imageFile is shared state: each share points it at a new file before
 * saveImageToFile writes it. Leaving through back or up shows a loaded interstitial, then
 * finishes.
 */
package com.velmeria.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.romanticphotoframe.R;
import image.store.ImageStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;

public class SaveActivity extends AppCompatActivity {
    Animation zoomInAnimation;
    Button moreButton;
    WindowManager windowManager;
    Display display;
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    /**
     * The share methods reset this and set it to true once an activity whose package starts with
     * the target prefix is found.
     */
    boolean appFound = false;
    /**
     * Starting target in the public Downloads directory, named with the construction timestamp.
     * The share methods replace it with a file in app storage before writing.
     */
    File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "img" + System.currentTimeMillis() + ".jpg");
    Button facebookButton;
    Button whatsappButton;
    Button whatsappDpButton;
    Button saveButton;
    ImageStore imageStore;
    ImageView imagePreview;
    FrameLayout frame;
    /**
     * Overwritten in onCreate. After that it must be non-null, because equals is called on it.
     */
    String category = "";

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // getExtras and getString are used without null checks, so the launching intent must carry
        // a "category" string.
        Bundle localBundle = getIntent().getExtras();
        this.category = localBundle.getString("category");
        this.windowManager = getWindowManager();
        // Kept for setSquareButtonSize, which reads its width.
        this.display = this.windowManager.getDefaultDisplay();
        AudienceNetworkAds.initialize(this);
        this.loadInterstitialAd();
        // Only "square" gets a banner ad. "landscape" locks the screen to landscape. Any other
        // value uses the portrait layout.
        if (this.category.equals("square")) {
            setContentView(R.layout.activity_save);
            // The banner is built only in this branch, so bannerAd stays null for every other
            // category.
            this.bannerAd = new AdView(this, getResources().getString(R.string.facebook_bannerid), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(this.bannerAd);
            this.bannerAd.loadAd();
        } else if (this.category.equals("landscape")) {
            setContentView(R.layout.landscapesave);
            // Requesting landscape while the device is in portrait can recreate the activity,
            // which runs onCreate again.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setContentView(R.layout.activity_potraitsave);
        }
        // The views below are looked up in whichever layout was chosen, so all three layouts must
        // define these ids.
        this.imageStore = ImageStore.getInstance();
        this.imagePreview = findViewById(R.id.imageView);
        this.frame = findViewById(R.id.frame1);
        this.whatsappDpButton = findViewById(R.id.btnwhatsappdp);
        this.whatsappButton = findViewById(R.id.btnwhatsapp);
        this.facebookButton = findViewById(R.id.btnfacebook);
        this.moreButton = findViewById(R.id.btnmore);
        this.saveButton = findViewById(R.id.btnsave);
        this.zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        // Runs last because it needs the views and the ImageStore found above.
        setupButtons();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        getMenuInflater().inflate(R.menu.menu, paramMenu);
        // Hides the first two items of the shared menu resource by position, so the order of items
        // in that resource matters.
        MenuItem localMenuItem = paramMenu.getItem(0);
        localMenuItem.setVisible(false);
        localMenuItem = paramMenu.getItem(1);
        localMenuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        switch (paramMenuItem.getItemId()) {
            case android.R.id.home:
                // The up arrow takes the same show-ad-then-finish path as back.
                showAdAndFinish();
                return true;
            default:
                return super.onOptionsItemSelected(paramMenuItem);
        }
    }

    /**
     * Shares through ACTION_ATTACH_DATA with a MediaStore URI. The image is written and inserted
     * only after a matching app is found. Otherwise a toast of displayName followed directly by
     * "is not Installed" appears, so displayName needs its own trailing space.
     */
    final void shareToApp(String packageName, String displayName) {
        this.appFound = false;
        Intent localIntent1 = new Intent();
        localIntent1.setAction(Intent.ACTION_SEND);
        localIntent1.setType("image/jpeg");
        Intent localIntent2 = new Intent(Intent.ACTION_ATTACH_DATA);
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which are the
        // ones startActivity can launch.
        Iterator<ResolveInfo> localIterator = getPackageManager().queryIntentActivities(localIntent1, PackageManager.MATCH_DEFAULT_ONLY).iterator();
        while (localIterator.hasNext()) {
            ResolveInfo localResolveInfo = localIterator.next();
            // This is a prefix match, so a prefix of "com.a" also matches "com.a.b".
            if (!localResolveInfo.activityInfo.packageName.startsWith(packageName))
                continue;
            this.appFound = true;
            File localFile1 = getSaveDirectory(getApplicationContext());
            // Writes into a Download subfolder of the directory from getSaveDirectory. mkdir
            // creates only this last level.
            File localFile2 = new File(localFile1.getAbsolutePath() + "/Download");
            if (!localFile2.exists())
                localFile2.mkdir();
            // A fresh timestamped name for each share keeps earlier exports from being
            // overwritten.
            this.imageFile = new File(localFile2, "img" + System.currentTimeMillis() + ".jpg");
            saveImageToFile();
            // The file just saved is decoded back into a Bitmap because insertImage takes a
            // Bitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(this.imageFile.getPath());
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
            // insertImage adds a copy to the shared MediaStore and returns its content URI as a
            // string, which becomes the intent's data.
            String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
            localIntent2.setDataAndType(Uri.parse(url), "image/jpg");
            localIntent2.putExtra("mimeType", "image/jpg");
            // setPackage limits the intent to the given package name, so startActivity goes
            // straight to that app.
            localIntent2.setPackage(packageName);
            // Only the first matching activity is used.
            break;
        }
        if (this.appFound) {
            startActivity(localIntent2);
            return;
        }
        Toast.makeText(this, displayName + "is not Installed", Toast.LENGTH_LONG).show();
    }

    /**
     * Runs the same prefix search as shareToApp, but sends the file itself as the EXTRA_STREAM of
     * an ACTION_SEND, through a FileProvider content URI and without a MediaStore entry.
     */
    final void shareWithFileProvider(String packageName, String displayName) {
        this.appFound = false;
        Intent localIntent1 = new Intent();
        localIntent1.setAction(Intent.ACTION_SEND);
        localIntent1.setType("image/jpeg");
        Intent localIntent = new Intent(Intent.ACTION_SEND);
        Iterator<ResolveInfo> localIterator = getPackageManager().queryIntentActivities(localIntent1, PackageManager.MATCH_DEFAULT_ONLY).iterator();
        while (localIterator.hasNext()) {
            ResolveInfo info = localIterator.next();
            if (!info.activityInfo.packageName.startsWith(packageName))
                continue;
            this.appFound = true;
            File localFile1 = getSaveDirectory(getApplicationContext());
            File localFile2 = new File(localFile1.getAbsolutePath() + "/Download");
            if (!localFile2.exists())
                localFile2.mkdir();
            this.imageFile = new File(localFile2, "img" + System.currentTimeMillis() + ".jpg");
            saveImageToFile();
            localIntent.setType("image/*");
            // The authority must match the provider declared for the app, and the file must lie
            // under a path that provider exposes, or getUriForFile throws
            // IllegalArgumentException.
            Uri localUri = FileProvider.getUriForFile(this, "com.romanticphotoframe.provider", this.imageFile);
            localIntent.putExtra(Intent.EXTRA_STREAM, localUri);
            localIntent.setPackage(packageName);
            break;
        }
        if (this.appFound) {
            startActivity(localIntent);
            return;
        }
        Toast.makeText(this, displayName + "is not Installed", Toast.LENGTH_LONG).show();
    }

    /**
     * Writes the frame view's current rendering to imageFile as JPEG at quality 90, so callers
     * must set imageFile first. Any exception is swallowed and the method returns normally.
     */
    final void saveImageToFile() {
        // The drawing cache must be enabled before getDrawingCache returns a bitmap of the frame's
        // contents.
        this.frame.setDrawingCacheEnabled(true);
        Bitmap saveBitmap = this.frame.getDrawingCache();
        // try-with-resources closes the stream on both the success and the exception path.
        try (FileOutputStream localFileOutputStream = new FileOutputStream(this.imageFile)) {
            saveBitmap.compress(Bitmap.CompressFormat.JPEG, 90, localFileOutputStream);
            localFileOutputStream.flush();
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Returns app-specific external storage when the external state is MEDIA_MOUNTED, and the
     * internal files directory otherwise.
     */
    public File getSaveDirectory(Context paramContext) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED))
            return paramContext.getExternalFilesDir(null);
        return paramContext.getFilesDir();
    }

    void setSquareButtonSize(Button paramButton) {
        // Integer division: a display 1080 px wide gives 180 px square buttons.
        int size = this.display.getWidth() / 6;
        paramButton.getLayoutParams().height = size;
        paramButton.getLayoutParams().width = size;
        // Changing LayoutParams fields in place does not start a layout pass, so requestLayout
        // applies the new size.
        paramButton.requestLayout();
    }

    /**
     * The button edge is the chosen dimension divided by 7, using integer division. Example: a
     * 1280×720 screen at 240 xdpi uses the height, giving 720 / 7 = 102 px. At 400 xdpi it uses
     * the width, giving 1280 / 7 = 182 px.
     */
    void setLandscapeButtonSize(Button paramButton) {
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        // Low-density small screens size by height, others by width
        int pixels = localDisplayMetrics.widthPixels;
        if ((localDisplayMetrics.xdpi < 300.0D) && (localDisplayMetrics.heightPixels <= 720))
            pixels = localDisplayMetrics.heightPixels;
        int size = pixels / 7;
        paramButton.getLayoutParams().height = size;
        paramButton.getLayoutParams().width = size;
        paramButton.requestLayout();
    }

    /**
     * isAdLoaded keeps show from running before loading finishes. interstitialAd is created in
     * onCreate, so this relies on onCreate having run.
     */
    public void showAdAndFinish() {
        if (this.interstitialAd.isAdLoaded())
            this.interstitialAd.show();
        finish();
    }

    @Override
    public void onBackPressed() {
        showAdAndFinish();
    }

    /**
     * Stops any animation left running on each of the five export buttons.
     */
    public void clearButtonAnimations() {
        this.whatsappDpButton.clearAnimation();
        this.whatsappButton.clearAnimation();
        this.facebookButton.clearAnimation();
        this.saveButton.clearAnimation();
        this.moreButton.clearAnimation();
    }

    void setupButtons() {
        // Shows the ImageStore bitmap as the preview. Exports are taken from the frame view's
        // drawing cache, not from this bitmap directly.
        this.imagePreview.setImageBitmap(this.imageStore.getBitmap());
        this.saveButton.setOnClickListener(new SaveDownloadClickListener(this));
        this.whatsappDpButton.setOnClickListener(new SaveWhatsappDpClickListener(this));
        this.facebookButton.setOnClickListener(new SaveFacebookClickListener(this));
        this.whatsappButton.setOnClickListener(new SaveWhatsappShareListener(this));
        this.moreButton.setOnClickListener(new SaveShareClickListener(this));
        // Landscape buttons are sized by setLandscapeButtonSize. Every other category, portrait
        // included, uses the width / 6 square size, and the early return keeps the two sizings
        // exclusive.
        if (this.category.equals("landscape")) {
            setLandscapeButtonSize(this.saveButton);
            setLandscapeButtonSize(this.whatsappDpButton);
            setLandscapeButtonSize(this.facebookButton);
            setLandscapeButtonSize(this.whatsappButton);
            setLandscapeButtonSize(this.moreButton);
            return;
        }
        setSquareButtonSize(this.saveButton);
        setSquareButtonSize(this.whatsappDpButton);
        setSquareButtonSize(this.facebookButton);
        setSquareButtonSize(this.whatsappButton);
        setSquareButtonSize(this.moreButton);
    }

    void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial));
        // The listener is set before loadAd so that callbacks from this load reach it.
        this.interstitialAd.setAdListener(new SaveInterstitialAdListener(this));
        this.interstitialAd.loadAd();
    }
}
