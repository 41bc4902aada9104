/*
 * Draws a filled circle with a centered digit, 15dp across with 10dp text. setCount stores the
 * count, picks the digit text, measures its bounds, toggles visibility and redraws. onMeasure
 * computes the center that onDraw uses for both the circle and the text.
 */
package com.lorrafen.sudoku.gui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import app.sudoku.grid.GridConstants;
import app.ui.util2.ContextUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgeCounter extends AppCompatTextView {

    public final float badgeSize;
    /**
     * Half of badgeSize, so the circle fills the square; for example, 15dp gives a 7.5dp radius.
     */
    public final float radius;
    public final Paint backgroundPaint;
    public final Paint textPaint;
    public final Rect textBounds;
    /**
     * Recomputed on every measure; before the first measure it is (0, 0).
     */
    public PointF center;
    /**
     * Empty unless the count is between 1 and 9.
     */
    public String text;
    public int count;

    public BadgeCounter(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeCounter(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public BadgeCounter(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.badgeSize = ContextUtilsKt.dpToPx(context, 15f);
        this.radius = badgeSize / 2F;

        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.backgroundPaint.setColor(Color.parseColor("#ffed3f3f"));

        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.textPaint.setColor(Color.parseColor("#ffffffff"));
        this.textPaint.setTypeface(ResourcesCompat.getFont(context, GridConstants.getSize()));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(ContextUtilsKt.dpToPx(context, 10f));

        this.textBounds = new Rect();
        this.center = new PointF();
        this.text = "";

        // Clears the skip-drawing flag so that onDraw runs.
        setWillNotDraw(false);
        setWidth((int) badgeSize);
        setHeight((int) badgeSize);
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(center.x, center.y, radius, backgroundPaint);
        // Align.CENTER handles the x axis, and the baseline drops by half the text height so the
        // glyph sits vertically centered on the circle.
        canvas.drawText(text, center.x, center.y + (textBounds.height() / 2F), textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The minimum is the badge size plus padding. EXACTLY takes the parent's size, AT_MOST
        // takes the smaller of that size and the minimum, and any other mode takes the minimum.
        // For example, a 30px badge with 2px padding per side under AT_MOST 100 measures 34.
        int minWidth = (int) this.badgeSize + this.getPaddingLeft() + this.getPaddingRight();
        int minHeight = (int) this.badgeSize + this.getPaddingTop() + this.getPaddingBottom();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth;
        int measuredHeight;
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            case MeasureSpec.EXACTLY: {
                measuredWidth = widthSize;
                break;
            }
            case MeasureSpec.AT_MOST: {
                measuredWidth = Math.min(minWidth, widthSize);
                break;
            }
            default: {
                measuredWidth = minWidth;
            }
        }
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.EXACTLY: {
                measuredHeight = heightSize;
                break;
            }
            case MeasureSpec.AT_MOST: {
                measuredHeight = Math.min(minHeight, heightSize);
                break;
            }
            default: {
                measuredHeight = minHeight;
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight);

        // Centers within the padded area; a width of 34 with 2px padding on each side gives x = (2
        // + 34 - 2) / 2 = 17.
        this.center.x = (this.getPaddingLeft() + getMeasuredWidth() - this.getPaddingRight()) / 2f;
        this.center.y = (this.getPaddingTop() + getMeasuredHeight() - this.getPaddingBottom()) / 2f;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
        // A count of 12 is stored but draws an empty circle, while 0 or a negative count makes the
        // view INVISIBLE and keeps its space.
        boolean condition = 1 <= count && 9 >= count;
        String newValue = condition ? String.valueOf(count) : "";
        this.text = newValue;

        // Bounds are refreshed before invalidate because onDraw reads their height; empty text
        // gives a height of 0.
        this.textPaint.getTextBounds(newValue, 0, newValue.length(), this.textBounds);
        setVisibility(this.count > 0 ? View.VISIBLE : View.INVISIBLE);
        invalidate();
    }
}
