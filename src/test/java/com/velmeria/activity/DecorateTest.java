/*
 * Checks the decorate screen. open seeds ImageStore with the state a tap on bundled frame 0 of the
 * landscape set leaves: the resource path, the extension, a count of two remote frames, and the
 * small and large base URLs. It then starts Decorate and waits until the frame image is set. Tests
 * compare pixel (1,1) of bitmaps, drive the frame and sticker strips through Host.tap, and touch
 * the sticker container directly to select, move, scale and delete stickers. NATIVE graphics mode
 * gives decoded bitmaps real pixels to compare.
 */
package com.velmeria.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.romanticphotoframe.R;
import com.velmeria.Host;
import com.velmeria.view.StickerView;

import image.store.ImageStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DecorateTest extends Host {

    private Decorate open() throws Exception {
        ImageStore store = ImageStore.getInstance();
        store.setImagePath("android.resource://com.romanticphotoframe/drawable/land_frames0");
        store.setExtension("png");
        store.setCount(2);
        store.setName(CategoryActivityTest.SITE + "small/");
        store.setBaseUrl(CategoryActivityTest.SITE + "large/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Decorate.class).putExtra("category", "landscape");
        Decorate decorate = Robolectric.buildActivity(Decorate.class, intent).setup().get();
        idleUntil(() -> decorate.frameView.getDrawable() != null);
        return decorate;
    }

    /**
     * Returns pixel (1,1) for a bitmap drawable and 0 for anything else, such as null while
     * loading, so the waits can poll it without throwing.
     */
    private static int corner(Object drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getPixel(1, 1) : 0;
    }

    @Test
    public void showsTheFramePhotoAndStripFrame() throws Exception {
        Decorate decorate = open();
        // The frame shown must match the bundled resource decoded directly.
        assertEquals(BitmapFactory.decodeResource(decorate.getResources(), R.drawable.land_frames0).getPixel(1, 1),
                corner(decorate.frameView.getDrawable()));

        decorate.findViewById(R.id.btn_photo).performClick();
        // Choosing a photo uses GET_CONTENT for any image type. The result is fed back with a
        // bundled resource URI as the picked picture.
        Intent pick = shadowOf(decorate).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(decorate).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("android.resource://com.romanticphotoframe/drawable/wallpapers0")));
        idleUntil(() -> decorate.photoView.getDrawable() != null);

        // Pixel of the first large remote frame, read from the files the local server serves.
        int large = BitmapFactory.decodeStream(new FileInputStream("stubs/frameserver/www/frames/landscape/large/1.png")).getPixel(1, 1);
        // Strip position 0 is the first remote frame. The wait also requires an intrinsic width
        // over 150 px, so the large image must be the one showing.
        tap(decorate.findViewById(R.id.frame_strip), 0);
        idleUntil(() -> corner(decorate.frameView.getDrawable()) == large
                && decorate.frameView.getDrawable().getIntrinsicWidth() > 150);
    }

    /**
     * Taps a sticker-strip position and takes the newest sticker from the end of the list. It
     * waits until layout gives the sticker a width, because the touches below rely on its size.
     */
    private StickerView addSticker(Decorate decorate, int position) throws Exception {
        tap(decorate.findViewById(R.id.sticker_strip), position);
        StickerView sticker = decorate.stickers.get(decorate.stickers.size() - 1);
        idleUntil(() -> sticker.getWidth() > 0);
        return sticker;
    }

    @Test
    public void stickersAreAddedSelectedMovedAndRemoved() throws Exception {
        Decorate decorate = open();
        StickerView first = addSticker(decorate, 0);
        assertEquals(first, decorate.stickerContainer.getChildAt(0));
        StickerView second = addSticker(decorate, 1);
        assertEquals(2, decorate.stickerContainer.getChildCount());
        // Adding a sticker selects it, and the one selected before is kept as previousSticker.
        assertEquals(second, decorate.currentSticker);
        assertEquals(first, decorate.previousSticker);

        float x = decorate.stickerContainer.getWidth() / 2f, y = decorate.stickerContainer.getHeight() / 2f;
        // A touch on a sticker is consumed and returns true; dragging it 100 px right leaves it
        // selected.
        assertTrue(touch(decorate.stickerContainer, MotionEvent.ACTION_DOWN, x, y));
        touch(decorate.stickerContainer, MotionEvent.ACTION_MOVE, x + 100, y);
        touch(decorate.stickerContainer, MotionEvent.ACTION_UP, x + 100, y);
        assertEquals(second, decorate.currentSticker);

        // The second one moved away, so a touch at the centre reaches the first one beneath.
        touch(decorate.stickerContainer, MotionEvent.ACTION_DOWN, x, y);
        touch(decorate.stickerContainer, MotionEvent.ACTION_UP, x, y);
        assertEquals(first, decorate.currentSticker);
        // Selecting the first sticker moves it to the end of the list and to the top of the
        // container, so stacking order follows selection.
        assertEquals(first, decorate.stickers.get(1));
        assertEquals(first, decorate.stickerContainer.getChildAt(1));

        // A touch on nothing is left to the views beneath.
        assertFalse(touch(decorate.stickerContainer, MotionEvent.ACTION_DOWN, 2, 2));

        // Dragging the scale handle on the bottom right corner outwards doubles the picture, so
        // the delete handle moves out to the new top left corner.
        touch(decorate.stickerContainer, MotionEvent.ACTION_DOWN, x + 48, y + 48);
        touch(decorate.stickerContainer, MotionEvent.ACTION_MOVE, x + 96, y + 96);
        touch(decorate.stickerContainer, MotionEvent.ACTION_UP, x + 96, y + 96);
        // Doubling makes the first sticker's half size 96 px, so a touch 96 px up and left of the
        // centre hits its delete handle. That leaves only the second sticker.
        touch(decorate.stickerContainer, MotionEvent.ACTION_DOWN, x - 96, y - 96);
        assertEquals(1, decorate.stickers.size());
        assertEquals(1, decorate.stickerContainer.getChildCount());
        assertEquals(second, decorate.stickers.get(0));
    }

    @Test
    public void textNeedsWordsThenBecomesASticker() throws Exception {
        Decorate decorate = open();
        decorate.findViewById(R.id.btn_text).performClick();
        RecyclerView fonts = ShadowDialog.getLatestDialog().findViewById(R.id.font_list);
        // The font dialog lists two fonts. Picking one while the text is empty sets an error and
        // adds nothing.
        idleUntil(() -> fonts.getChildCount() == 2);
        fonts.getChildAt(0).performClick();
        assertNotNull(decorate.textInput.getError());
        assertTrue(decorate.stickers.isEmpty());
        decorate.textInput.setText("Love");
        // With text entered, picking a font adds one sticker and closes the text dialog.
        fonts.getChildAt(1).performClick();
        assertEquals(1, decorate.stickerContainer.getChildCount());
        assertFalse(decorate.textDialog.isShowing());
    }

    @Test
    public void saveHandsTheComposedPictureOn() throws Exception {
        Decorate decorate = open();
        addSticker(decorate, 2);
        // Saving draws the work area into a bitmap of exactly its size, stores it in ImageStore
        // for the save screen, and passes the category on.
        decorate.findViewById(R.id.btnsave).performClick();
        View area = decorate.workArea;
        assertEquals(area.getWidth(), ImageStore.getInstance().getBitmap().getWidth());
        assertEquals(area.getHeight(), ImageStore.getInstance().getBitmap().getHeight());
        Intent save = shadowOf(decorate).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        assertEquals("landscape", save.getStringExtra("category"));
    }
}
