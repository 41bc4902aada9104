/*
 * Draws a ring indicator from a single clamped percentage. The constructor reads the theme accent
 * into two stroke paints of equal width. setProgress stores the value and requests a redraw, and
 * onDraw paints the faint track first and then the progress arc over it.
 */
package com.lorrafen.sudoku.gui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A ring showing how far an unfinished game got (0..100 percent), drawn clockwise from the top in
 * the theme's accent colour over a faint full ring.
 */
public class GameProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public GameProgressView(@NotNull Context context) {
        this(context, null);
    }

    public GameProgressView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameProgressView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads colorAccent from the context's theme; gray is the fallback when the theme lacks
        // it, and the array is recycled right after.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = a.getColor(0, Color.GRAY);
        a.recycle();
        // 3 dp in pixels, e.g. 6 px at density 2.
        float stroke = 3f * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(color);
        // Must follow setColor, which replaces the alpha with the colour's own; 48 of 255 leaves
        // the track at about 19 percent opacity.
        trackPaint.setAlpha(48);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(color);
    }

    /**
     * @param progress percent done, clamped to 0..100
     */
    public final void setProgress(float progress) {
        // Example: 150 is stored as 100 and -5 as 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public final float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke inside the view: with width 100, no
        // padding and a 6 px stroke, the arc's box runs from 3 to 97.
        float inset = progressPaint.getStrokeWidth() / 2f;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint);
        // Starts at -90 degrees (the top) and sweeps clockwise: 25 percent gives a 90-degree arc
        // ending at the right.
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, progressPaint);
    }
}
