/*
 * Holds an optional StatBadge and hands the canvas to it on every draw, so the badge decides what
 * the header shows. setConfig swaps the badge and requests a redraw.
 */
package com.lorrafen.sudoku.gui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.level.config.StatBadge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The header of a season screen: draws the season's badge images around its horizontal centre.
 */
public class SeasonHeaderView extends View {
    @Nullable
    private StatBadge config;

    public SeasonHeaderView(@NotNull Context context) {
        super(context);
    }

    public SeasonHeaderView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeasonHeaderView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setConfig(@Nullable StatBadge config) {
        this.config = config;
        // Without invalidate, the new badge would appear only at the next unrelated redraw.
        invalidate();
    }

    @Nullable
    public final StatBadge getConfig() {
        return config;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read into a local once, so the null check and the draw use the same badge; with no
        // badge, nothing beyond the view's background is drawn.
        StatBadge badge = config;
        if (badge != null) {
            badge.draw(canvas);
        }
    }
}
