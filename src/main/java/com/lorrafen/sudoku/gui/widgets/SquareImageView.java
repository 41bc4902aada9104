/*
 * Image view whose height always equals its measured width.
 */
package com.lorrafen.sudoku.gui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An image view as tall as it is wide (the board's paused background).
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(@NotNull Context context) {
        super(context);
    }

    public SquareImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The image view first measures itself from both specs; its measured width is then reused
        // as the height, ignoring the height spec. For example, a 320 px wide view becomes 320 by
        // 320 even in a 200 px tall slot.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
