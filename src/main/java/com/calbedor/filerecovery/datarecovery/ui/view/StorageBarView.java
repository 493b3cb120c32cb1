package com.calbedor.filerecovery.datarecovery.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calbedor.filerecovery.datarecovery.R;

/**
 * The Home storage bar: stacked segments for the share of the storage that photos, videos and the
 * rest of the used space take, on a track that stands for the free space.
 */
public class StorageBarView extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint[] paints = new Paint[3];
    private final float[] fractions = new float[3];

    public StorageBarView(Context context) {
        this(context, null);
    }

    public StorageBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        track.setColor(ContextCompat.getColor(context, R.color.app_progress_track));
        int[] colors = {R.color.primary, R.color.fr_video, R.color.fr_muted};
        for (int i = 0; i < colors.length; i++) {
            paints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            paints[i].setColor(ContextCompat.getColor(context, colors[i]));
        }
    }

    /** Fractions (0..1) of the total storage held by photos, videos and other used space. */
    public void setSegments(float photos, float videos, float other) {
        fractions[0] = photos;
        fractions[1] = videos;
        fractions[2] = other;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        canvas.drawRect(0, 0, width, height, track);
        float x = 0;
        for (int i = 0; i < fractions.length; i++) {
            float end = Math.min(width, x + Math.max(0f, fractions[i]) * width);
            canvas.drawRect(x, 0, end, height, paints[i]);
            x = end;
        }
    }
}
