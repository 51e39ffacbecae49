/*
 * Shows a three-column grid whose first localImageCount cells are bundled drawables named after
 * the category, and whose later cells come from a JSON list requested through the app's request
 * queue. Taps go to AdInterstitialItemListener. onFrameSelected opens an item dialog for a grid
 * position, and showSharePage swaps it for a share dialog for the same position. Every save or
 * share first writes the item into imageFile: a bundled item is copied from its raw resource at
 * once, a remote one is downloaded by DownloadTask, and the follow-up runs after that write.
 */
package com.velmeria.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonArrayRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.romanticphotoframe.R;
import com.velmeria.AppController;
import com.velmeria.adapter.ImageAdapter;
import com.velmeria.model.FrameItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Grid of bundled then remote stickers, gifs or wallpapers, after the "category" extra. A pick
 * opens the item dialog, from which the item is saved or shared.
 */
@SuppressWarnings("deprecation")
public class Mainstickeractivity extends AppCompatActivity {
    /**
     * Tag for this screen's log lines; DownloadTask logs under it too.
     */
    String logTag = Mainstickeractivity.class.getSimpleName();
    /**
     * Prefix of the bundled drawable names; the value "gif" also makes written files end in .gif.
     */
    String category;
    /** Bundled items per category: drawables category0 to category3. */
    int localImageCount = 4;
    /**
     * itemUrl indexes this list by grid position, so its entries line up one to one with the
     * cells.
     */
    ArrayList<FrameItem> frameItems = new ArrayList<>();
    ImageAdapter imageAdapter;
    String frameExtension, framePrefix;
    int frameCount;
    int interstitialCounter;
    InterstitialAd interstitialAd;
    /**
     * The one current dialog: showDialog replaces it, and showSharePage dismisses the old one
     * first.
     */
    Dialog dialog;
    /**
     * Buttons of the dialogs, kept so clearAnimations can reach them; shareButton and moreButton
     * are reassigned by both dialogs.
     */
    Button closeButton, downloadButton, whatsappButton, shareButton, moreButton;
    Button dismissButton, facebookButton, instagramButton, messengerButton;
    Animation zoomInAnimation;
    /**
     * Target of the next write. writeItemFor points it at a new file before each write, and
     * DownloadTask copies the reference when it is created.
     */
    File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gridmain);
        category = getIntent().getStringExtra("category");
        zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial));
        interstitialAd.setAdListener(new NoOpInterstitialListener(this));
        interstitialAd.loadAd();

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Cell size is a third of the display width, matching the three grid columns.
        imageAdapter = new ImageAdapter(this, frameItems, getWindowManager().getDefaultDisplay().getWidth() / 3,
                category, localImageCount, category);
        recyclerView.setAdapter(imageAdapter);
        recyclerView.addOnItemTouchListener(new ImageAdapter.RecyclerItemClickListener(this, recyclerView,
                new AdInterstitialItemListener(this)));

        // The list arrives asynchronously and goes to StickerListResponseListener with the
        // category; failures go to MainStickerErrorListener.
        AppController.getInstance().addToRequestQueue(new JsonArrayRequest(
                "http://www.photoframes.example/json/frame/romantic/romanticframenewall.json",
                new StickerListResponseListener(this, category), new MainStickerErrorListener(this)));
    }

    /**
     * Bundled positions map to an android.resource URI. For example, category "gif" and position 2
     * end in /drawable/gif2. Higher positions return the stored item's URL.
     */
    String itemUrl(int pos) {
        return pos < localImageCount
                ? "android.resource://" + getPackageName() + "/drawable/" + category + pos
                : frameItems.get(pos).getImageUrl();
    }

    /**
     * Looks the button up in the current dialog, so it must be called after showDialog has set
     * that field.
     */
    private Button bind(int id, View.OnClickListener listener) {
        Button button = dialog.findViewById(id);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Loads item pos into the new dialog's imageView and reports the load to listener; the caller
     * binds the buttons and shows the dialog.
     */
    private void showDialog(int layout, int pos, RequestListener<Drawable> listener) {
        dialog = new Dialog(this);
        dialog.setContentView(layout);
        Glide.with(this).load(itemUrl(pos)).listener(listener).into((ImageView) dialog.findViewById(R.id.imageView));
    }

    /** Opens the item dialog for grid position pos. */
    void onFrameSelected(int pos) {
        showDialog(R.layout.sticker_dialog, pos, new MainImageLoadListener(this));
        closeButton = bind(R.id.btnclose, new MainDialogDismissListener(this));
        downloadButton = bind(R.id.btndownload, new MainDownloadClickListener(this, pos));
        whatsappButton = bind(R.id.btnwhatsapp, new MainWhatsappClickListener(this, pos));
        shareButton = bind(R.id.btnshare, new DelayedActionListener(this, pos));
        moreButton = bind(R.id.btnmore, new ShareJpgListener(this, pos));
        dialog.show();
    }

    /** Replaces the item dialog with the share page for the same item. */
    void showSharePage(int pos) {
        // Dismissed before the field is reassigned; after that, nothing refers to the old dialog
        // any more.
        dialog.dismiss();
        showDialog(R.layout.share_page, pos, new GlideImageListener(this));
        dismissButton = bind(R.id.btnclose, new DismissButtonListener(this));
        // On the share page, the btnwhatsapp button is stored as shareButton, which is the button
        // WhatsappShareListener animates.
        shareButton = bind(R.id.btnwhatsapp, new WhatsappShareListener(this, pos));
        facebookButton = bind(R.id.btnfacebook, new FacebookShareListener(this, pos));
        instagramButton = bind(R.id.btninstagram, new InstagramShareListener(this, pos));
        messengerButton = bind(R.id.btnmessenger, new MessengerShareListener(this, pos));
        moreButton = bind(R.id.btnmore, new ShareGifOrJpgListener(this, pos));
        dialog.show();
    }

    void closeShareMenu() {
        dialog.dismiss();
    }

    void clearAnimations() {
        // Buttons of a dialog not yet opened are null and skipped; buttons of an earlier dialog
        // are still referenced and get cleared too.
        for (Button button : new Button[]{closeButton, downloadButton, whatsappButton, shareButton, moreButton,
                dismissButton, facebookButton, instagramButton, messengerButton}) {
            if (button != null) {
                button.clearAnimation();
            }
        }
    }

    /** Writes bundled item pos, the drawable's own bytes, into imageFile, so a gif stays a gif. */
    void prepareImage(int pos) {
        // The resource name is the category followed by the position, for example gif1.
        int id = getResources().getIdentifier(category + pos, "drawable", getPackageName());
        // openRawResource gives the file's bytes without decoding them, so the copy keeps the
        // original format; a failure is only logged.
        try (InputStream in = getResources().openRawResource(id)) {
            DownloadTask.copy(in, imageFile);
        } catch (IOException e) {
            Log.e(logTag, "Copy error: " + e.getMessage());
        }
    }

    /** Writes item pos into imageFile, downloading a remote one off the UI thread, then runs then. */
    void writeItem(int pos, Runnable then) {
        // A bundled item is written on the calling thread and then runs at once. For a remote item
        // this returns straight away, and then runs on the UI thread after the download.
        if (pos < localImageCount) {
            prepareImage(pos);
            then.run();
        } else {
            new DownloadTask(this, pos, then).execute();
        }
    }

    /** Uses the app's external files dir when storage is mounted, otherwise internal storage. */
    public File getSaveDirectory(Context paramContext) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return paramContext.getExternalFilesDir(null);
        return paramContext.getFilesDir();
    }

    /**
     * When an app of packageName takes images, writes item pos into a new file of the Download
     * folder and then runs then; otherwise toasts that the app is missing.
     */
    private void writeItemFor(String packageName, String displayName, int pos, Runnable then) {
        // A JPEG send intent is used to ask which installed apps accept images.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/jpeg");
        for (ResolveInfo info : getPackageManager().queryIntentActivities(send, PackageManager.MATCH_DEFAULT_ONLY)) {
            // Matching uses startsWith, so any package whose name begins with packageName counts;
            // the first match writes the item and returns.
            if (info.activityInfo.packageName.startsWith(packageName)) {
                File folder = new File(getSaveDirectory(getApplicationContext()).getAbsolutePath() + "/Download");
                if (!folder.exists())
                    folder.mkdir();
                // Each write gets a new name made from "img" and the millisecond clock. Only the
                // category "gif" gives .gif; every other category gives .jpg.
                imageFile = new File(folder, "img" + System.currentTimeMillis() + (category.equals("gif") ? ".gif" : ".jpg"));
                writeItem(pos, then);
                return;
            }
        }
        // displayName ends with a space: "Facebook " gives "Facebook is not Installed".
        Toast.makeText(this, displayName + "is not Installed", Toast.LENGTH_LONG).show();
    }

    /** Offers item pos to packageName through MediaStore and ATTACH_DATA. */
    final void shareToApp(String packageName, String displayName, int pos) {
        // The lambda runs after the write, so imageFile already names the written file. Its
        // decoded bitmap is inserted into MediaStore, and the returned URI is offered to the
        // package with ATTACH_DATA.
        writeItemFor(packageName, displayName, pos, () -> {
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
            String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.setDataAndType(Uri.parse(url), "image/jpg");
            intent.putExtra("mimeType", "image/jpg");
            intent.setPackage(packageName);
            startActivity(intent);
        });
    }

    /** Sends item pos to packageName as a content URI of the FileProvider. */
    final void shareWithFileProvider(String packageName, String displayName, int pos) {
        // Sends the file itself through the FileProvider authority, so the receiver gets the
        // written bytes rather than a re-encoded bitmap.
        writeItemFor(packageName, displayName, pos, () -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.romanticphotoframe.provider", imageFile));
            intent.setPackage(packageName);
            startActivity(intent);
        });
    }
}
