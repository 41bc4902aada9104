package com.lorrafen.sudoku.gui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ScrollView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The scroll view of a universal season map. An external background (scaled to the map height
 * plus its paddings) is drawn behind the content, centred horizontally, and scrolls with it.
 */
public class SeasonScrollView extends ScrollView {
    @Nullable
    private Bitmap externalBg;

    public SeasonScrollView(@NotNull Context context) {
        super(context);
    }

    public SeasonScrollView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeasonScrollView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setExternalBg(@Nullable Bitmap externalBg) {
        this.externalBg = externalBg;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Bitmap bg = externalBg;
        if (bg != null && !bg.isRecycled()) {
            canvas.drawBitmap(bg, (getWidth() - bg.getWidth()) / 2f, 0f, null);
        }
        super.dispatchDraw(canvas);
    }
}
