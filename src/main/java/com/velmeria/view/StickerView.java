/*
 * Keeps one bitmap and one Matrix that maps its pixels to view coordinates, and drawing, hit tests
 * and gestures all read or change that matrix. The matrix is centred once when the view first gets
 * a size. After that, a drag translates it, and the bottom-right handle scales and rotates it
 * about the picture's centre. In edit mode, a down on the top-left handle asks the listener to
 * remove the sticker. A down on the picture selects the sticker and raises it, so a listener must
 * be set before touches arrive.
 */
package com.velmeria.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows one bitmap over the whole sticker area. A finger drags the picture; in edit mode a border,
 * a delete handle (top left) and a scale/rotate handle (bottom right) are drawn around it.
 * Touches that miss the picture and its handles are left to the stickers beneath.
 */
public class StickerView extends View {
    private static final float HANDLE_RADIUS = 24f;
    /**
     * The mode is chosen on ACTION_DOWN and read by each ACTION_MOVE; NONE ends a gesture.
     */
    private static final int NONE = 0, DRAG = 1, SCALE_ROTATE = 2;

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private StickerViewListener listener;
    private boolean inEdit;
    /**
     * Set after the first centring, so later size changes keep the user's placement.
     */
    private boolean placed;
    private int mode = NONE;
    /**
     * The previous touch point, so each move applies only the change since the last event.
     */
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOperationListener(StickerViewListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** The picture's corners on screen: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres only when a bitmap is already set at the first non-zero size. Example: a 1080 by
        // 1200 view and a 200 by 100 bitmap translate by (440, 550).
        if (!placed && bitmap != null && w > 0) {
            matrix.postTranslate((w - bitmap.getWidth()) / 2f, (h - bitmap.getHeight()) / 2f);
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) {
            return;
        }
        float[] c = corners();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.WHITE);
        // Joins each corner to the next, and % 8 wraps the last edge back to the first corner.
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        canvas.drawCircle(c[0], c[1], HANDLE_RADIUS, paint);
        paint.setColor(Color.BLUE);
        canvas.drawCircle(c[4], c[5], HANDLE_RADIUS, paint);
    }

    private static boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= HANDLE_RADIUS;
    }

    /**
     * Maps the touch back through the inverse matrix and tests it against the bitmap's own
     * rectangle, which still works after any rotation or scale.
     */
    private boolean onPicture(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A false return on a down means this view gets none of the gesture's later
                // events, so the stickers beneath can take it.
                if (bitmap == null) {
                    return false;
                }
                float[] c = corners();
                // Handles are checked before the picture and only in edit mode, so a sticker that
                // is not in edit can only be dragged.
                if (inEdit && near(x, y, c[0], c[1])) {
                    listener.onRemove();
                    return true;
                }
                if (inEdit && near(x, y, c[4], c[5])) {
                    mode = SCALE_ROTATE;
                } else if (onPicture(x, y)) {
                    mode = DRAG;
                    listener.onSelect(this);
                    bringToFront();
                    listener.onMoveToFront(this);
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE_ROTATE) {
                    // Both factors are taken about the picture's current centre. Example: centre
                    // (500, 500), last point (600, 500), new point (500, 700) give scale 200 / 100
                    // = 2 and a rotation of 90 degrees.
                    float[] center = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(center);
                    float scale = (float) (Math.hypot(x - center[0], y - center[1])
                            / Math.hypot(lastX - center[0], lastY - center[1]));
                    float degrees = (float) Math.toDegrees(Math.atan2(y - center[1], x - center[0])
                            - Math.atan2(lastY - center[1], lastX - center[0]));
                    matrix.postScale(scale, scale, center[0], center[1]);
                    matrix.postRotate(degrees, center[0], center[1]);
                }
                invalidate();
                break;
            // Up, cancel and any other action end the gesture.
            default:
                mode = NONE;
                break;
        }
        // Stored for the down as well, so the first move is measured from the touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }

    public interface StickerViewListener {
        void onSelect(StickerView sticker);

        void onMoveToFront(StickerView sticker);

        void onRemove();
    }
}
