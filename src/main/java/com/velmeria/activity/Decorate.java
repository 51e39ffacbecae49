/*
 * Builds the decorating screen from ImageStore: the frame view first loads the store's image path,
 * one horizontal strip lists the store's remote frames by number, and a second lists the bundled
 * stickers. Taps on the strips and on the photo, text and save buttons go to small listener
 * classes that reach back into this activity's package-private fields, so those fields are shared
 * state. Both stickers and text end in addSticker, which keeps one sticker in edit, and the
 * gallery pick comes back through onActivityResult.
 */
package com.velmeria.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.romanticphotoframe.R;
import com.velmeria.FontClickListener;
import com.velmeria.adapter.FontAdapter;
import com.velmeria.adapter.ImageAdapter;
import com.velmeria.model.FrameItem;
import com.velmeria.view.StickerView;
import image.store.ImageStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts a photo behind the frame chosen in the grid, adds stickers and text over it, and hands the
 * composed picture to SaveActivity. Needs the "category" extra and a filled ImageStore.
 */
public class Decorate extends AppCompatActivity implements FontClickListener {
    /**
     * Request code that ties the gallery pick started by DecoratePhotoClickListener to its result
     * in onActivityResult.
     */
    static final int PICK_PHOTO = 1;
    /** The bundled stickers, the same ones the sticker screen bundles. */
    static final int STICKER_COUNT = 4;

    /**
     * currentSticker is the one sticker in edit mode and stays null until the first add;
     * previousSticker holds the one that was in edit before it.
     */
    StickerView previousSticker, currentSticker;
    List<StickerView> stickers = new ArrayList<>();
    ViewGroup stickerContainer;
    ImageStore imageStore;
    String category;
    /**
     * DecorateSaveClickListener draws this view into the saved bitmap, so only what sits inside it
     * ends up in the picture.
     */
    View workArea;
    ImageView photoView, frameView;
    Dialog textDialog;
    /**
     * Set by showTextDialog and read by onFontClick.
     */
    EditText textInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decorate);
        imageStore = ImageStore.getInstance();
        category = getIntent().getStringExtra("category");
        workArea = findViewById(R.id.work_area);
        photoView = findViewById(R.id.photo);
        frameView = findViewById(R.id.frame);
        stickerContainer = findViewById(R.id.sticker_container);
        Glide.with(this).load(imageStore.getImagePath()).listener(new DecorateImageListener(this)).into(frameView);

        // The strip holds the set's remote frames, numbered from 1 like the grid's.
        ArrayList<FrameItem> frames = new ArrayList<>();
        // Frames are numbered from 1 to getCount(). For example, name "f", extension "png" and
        // count 3 give f1.png, f2.png and f3.png, while a count of 0 leaves the strip empty.
        for (int n = 1; n <= imageStore.getCount(); n++) {
            FrameItem item = new FrameItem();
            item.setImage(imageStore.getName() + n + "." + imageStore.getExtension());
            frames.add(item);
        }
        // Strip position p stands for frame p + 1, and DecorateFrameClickListener depends on this
        // when it rebuilds the file name.
        setupStrip(R.id.frame_strip, new ImageAdapter(this, frames, 0, "", 0, "small" + category),
                new DecorateFrameClickListener(this));
        // These items stay empty; only their count matters, and it matches the STICKER_COUNT
        // passed to the adapter.
        ArrayList<FrameItem> bundled = new ArrayList<>();
        for (int i = 0; i < STICKER_COUNT; i++) {
            bundled.add(new FrameItem());
        }
        setupStrip(R.id.sticker_strip, new ImageAdapter(this, bundled, 0, "stickers", STICKER_COUNT, "smallstickers"),
                new DecorateStickerClickListener(this));

        findViewById(R.id.btn_photo).setOnClickListener(new DecoratePhotoClickListener(this));
        findViewById(R.id.btn_text).setOnClickListener(new DecorateTextClickListener(this));
        findViewById(R.id.btnsave).setOnClickListener(new DecorateSaveClickListener(this));
    }

    /**
     * Lays the strip out horizontally, attaches the adapter, and adds a touch listener that passes
     * each tapped position to listener.
     */
    private void setupStrip(int id, ImageAdapter adapter, ImageAdapter.ImageClickListener listener) {
        RecyclerView strip = findViewById(id);
        strip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(adapter);
        strip.addOnItemTouchListener(new ImageAdapter.RecyclerItemClickListener(this, strip, listener));
    }

    /**
     * Adds a sticker on top of the others and makes it the one in edit; the one in edit before
     * becomes previousSticker.
     */
    void addSticker(Bitmap bitmap) {
        StickerView sticker = new StickerView(this);
        sticker.setBitmap(bitmap);
        sticker.setOperationListener(new StickerEditCallback(this, sticker));
        // Each sticker fills the whole container. StickerView hit-tests against its own picture,
        // so a touch outside that picture still reaches the stickers underneath.
        stickerContainer.addView(sticker, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stickers.add(sticker);
        // Only the newest sticker stays in edit: the old one loses its border and handles and is
        // kept as previousSticker. On the first add nothing is demoted.
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
            previousSticker = currentSticker;
        }
        currentSticker = sticker;
        currentSticker.setInEdit(true);
    }

    /**
     * Builds a new dialog on every call and lists each file of the assets "fonts" folder as a
     * "fonts/" path. If the folder cannot be listed, the list stays empty and the dialog still
     * opens.
     */
    void showTextDialog() {
        textDialog = new Dialog(this);
        textDialog.setContentView(R.layout.text_dialog);
        textInput = textDialog.findViewById(R.id.text_input);
        ArrayList<String> fonts = new ArrayList<>();
        try {
            for (String font : getAssets().list("fonts")) {
                fonts.add("fonts/" + font);
            }
        } catch (IOException e) {
            Log.e("Decorate", "No fonts: " + e.getMessage());
        }
        FontAdapter adapter = new FontAdapter(this, fonts);
        adapter.setListener(this);
        RecyclerView fontList = textDialog.findViewById(R.id.font_list);
        fontList.setLayoutManager(new LinearLayoutManager(this));
        fontList.setAdapter(adapter);
        textDialog.show();
    }

    /** Draws the typed text in the picked font and adds it as a sticker. */
    @Override
    public void onFontClick(View view, String fontPath, int position) {
        // Empty text marks the input with an error and returns before dismiss, so the dialog stays
        // open.
        String text = textInput.getText().toString();
        if (TextUtils.isEmpty(text)) {
            textInput.setError("Text cannot be Empty");
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
        paint.setTextSize(64f);
        paint.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The bitmap is the measured text bounds plus 8 px on each side, and drawing at 8 minus
        // bounds.left/top moves the glyphs to start at (8, 8). Example: left 2, top -50, width
        // 100, height 60 give a 116 by 76 bitmap with the baseline at y 58.
        Bitmap bitmap = Bitmap.createBitmap(bounds.width() + 16, bounds.height() + 16, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 8 - bounds.left, 8 - bounds.top, paint);
        addSticker(bitmap);
        textDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this screen's gallery request when something was picked; a cancel or an
        // empty result leaves the photo as it was.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Glide.with(this).load(data.getData()).into(photoView);
        }
    }
}
