/*
 * Draws two bitmaps, each scaled to cover the whole view, split at a vertical line whose x is the
 * stored position times the width. Setters store state and invalidate. onDraw clips the after
 * image to the right of the split and the before image to the left, then draws the divider and
 * both labels on top. Touch drags feed the finger's x into setPosition, which clamps it to 0..1.
 * Paints, path and rects are allocated once and reused on every frame.
 */
package com.calbedor.filerecovery.datarecovery.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Before/after comparison: both images fill the view (centre-cropped), the before image on the
 * left of a draggable divider, the after image on its right, each side with its label.
 */
public class BeforeAfterSliderView extends View {
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint veilPaint = new Paint();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These are reused in every onDraw. dst is shared by drawCropped and drawLabel, which is fine
     * because they never run at the same time.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final Rect src = new Rect();
    private final RectF dst = new RectF();

    @Nullable private Bitmap before;
    @Nullable private Bitmap after;
    private String beforeLabel = "Before";
    private String afterLabel = "After";
    private boolean veilBefore = true;
    private float cornerRadius;
    /** Divider position, 0 (left edge) to 1 (right edge). */
    private float position = 0.5f;

    public BeforeAfterSliderView(Context context) {
        this(context, null);
    }

    public BeforeAfterSliderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp scaled by density; at density 3 the divider is 6 px wide and the label
        // text is 36 px.
        float density = getResources().getDisplayMetrics().density;
        dividerPaint.setColor(Color.WHITE);
        dividerPaint.setStrokeWidth(2 * density);
        // Translucent black, so the before side stays visible under the veil.
        veilPaint.setColor(0x33000000);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(12 * density);
        labelBackPaint.setColor(0x99000000);
    }

    /** The two images; null clears a side. */
    public void setImages(@Nullable Bitmap before, @Nullable Bitmap after) {
        this.before = before;
        this.after = after;
        invalidate();
    }

    /** Whether the before side is drawn slightly darkened. */
    public void setVeilBefore(boolean veil) {
        veilBefore = veil;
        invalidate();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setBeforeLabel(String label) {
        beforeLabel = label;
        invalidate();
    }

    public void setAfterLabel(String label) {
        afterLabel = label;
        invalidate();
    }

    /** The divider position, 0 to 1. */
    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        // A value past either end pins the divider to that edge; for example, 1.3 becomes 1 and
        // -0.2 becomes 0.
        this.position = Math.max(0f, Math.min(1f, position));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Before layout the view has no size and there is nothing to draw.
        if (w == 0 || h == 0) return;
        bounds.set(0, 0, w, h);
        // This outer save pairs with the final restore, so the rounded clip affects only this
        // view's drawing.
        canvas.save();
        if (cornerRadius > 0) {
            clip.reset();
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        // Example: a width of 400 with position 0.5 puts the split at x = 200.
        float split = w * position;
        if (after != null) {
            canvas.save();
            // The after image is drawn at full size, but only the part right of the split shows.
            canvas.clipRect(split, 0, w, h);
            drawCropped(canvas, after, w, h);
            canvas.restore();
        }
        if (before != null) {
            canvas.save();
            canvas.clipRect(0, 0, split, h);
            drawCropped(canvas, before, w, h);
            // The veil is drawn inside the same clip, so it darkens only the visible before part.
            if (veilBefore) canvas.drawRect(0, 0, split, h, veilPaint);
            canvas.restore();
        }
        if (before != null || after != null) {
            canvas.drawLine(split, 0, split, h, dividerPaint);
            float density = getResources().getDisplayMetrics().density;
            drawLabel(canvas, beforeLabel, 8 * density, h - 8 * density);
            // x is chosen so the label box, which is text width plus 2 × 4dp padding, ends 8dp
            // from the right edge. That mirrors the before label's 8dp left margin.
            float afterWidth = labelPaint.measureText(afterLabel == null ? "" : afterLabel);
            drawLabel(canvas, afterLabel, w - afterWidth - 16 * density, h - 8 * density);
        }
        canvas.restore();
    }

    private void drawCropped(Canvas canvas, Bitmap bitmap, int w, int h) {
        // The larger of the two ratios makes the image cover the view, and the overflowing
        // dimension is cropped around the centre. Example: a 400×200 view and a 1000×1000 bitmap
        // give scale 0.4 and a source of 1000×500. top is 250, so the middle band is shown.
        float scale = Math.max(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        int srcW = Math.round(w / scale);
        int srcH = Math.round(h / scale);
        int left = (bitmap.getWidth() - srcW) / 2;
        int top = (bitmap.getHeight() - srcH) / 2;
        src.set(left, top, left + srcW, top + srcH);
        dst.set(0, 0, w, h);
        canvas.drawBitmap(bitmap, src, dst, bitmapPaint);
    }

    private void drawLabel(Canvas canvas, @Nullable String text, float x, float baseline) {
        if (text == null || text.isEmpty()) return;
        float pad = 4 * getResources().getDisplayMetrics().density;
        float width = labelPaint.measureText(text);
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        // fm.ascent is negative, so the box runs from above the text to below its descent, with
        // pad added on every side.
        dst.set(x, baseline + fm.ascent - pad, x + width + 2 * pad, baseline + fm.descent + pad);
        canvas.drawRoundRect(dst, pad, pad, labelBackPaint);
        canvas.drawText(text, x + pad, baseline, labelPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while the divider is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Dividing x by the width gives the divider fraction. Returning true keeps the
                // following MOVE events coming to this view.
                if (getWidth() > 0) setPosition(event.getX() / getWidth());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Hands touch interception back to the parent once the drag ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
