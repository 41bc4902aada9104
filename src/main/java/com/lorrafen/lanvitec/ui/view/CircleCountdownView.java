package com.lorrafen.lanvitec.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import sdk.core.crosspromo.ui.theme.RewardColors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The close button of the promo page. While a rewarded countdown runs (after update) it shows a
 * ring with the share of time left and the seconds left; once setImage is called it shows that
 * image (the close icon) instead.
 */
public final class CircleCountdownView extends AppCompatImageView {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * Share of the countdown left, 0..100.
     */
    private int progress;
    private long remaining;
    /**
     * True from the first update until an image is set.
     */
    private boolean counting;

    public CircleCountdownView(@NotNull Context context) {
        this(context, null);
    }

    public CircleCountdownView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCountdownView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(RewardColors.getDarkColor());
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(3f * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(RewardColors.getLightColor());
        textPaint.setColor(RewardColors.getLightColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14f * density);
    }

    /**
     * Shows the countdown state: progress is the share left (0..100), remaining the seconds left.
     */
    public final void update(int progress, long remaining) {
        this.progress = Math.max(0, Math.min(100, progress));
        this.remaining = Math.max(0L, remaining);
        this.counting = true;
        invalidate();
    }

    /**
     * Ends the countdown display and shows the image.
     */
    public final void setImage(@Nullable Bitmap bitmap) {
        this.counting = false;
        setImageBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, size / 2f, backgroundPaint);
        if (!counting) {
            super.onDraw(canvas);
            return;
        }
        float inset = progressPaint.getStrokeWidth();
        arcBounds.set(cx - size / 2f + inset, cy - size / 2f + inset, cx + size / 2f - inset, cy + size / 2f - inset);
        canvas.drawArc(arcBounds, -90f, 360f * progress / 100f, false, progressPaint);
        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(remaining), cx, textY, textPaint);
    }
}
