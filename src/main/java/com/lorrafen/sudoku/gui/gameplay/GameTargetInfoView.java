/*
 * Displays a themed icon and a highlighted hint label for a game target, inflated from
 * view_game_target_info. setGameTarget maps ROW, COLUMN and BLOCK to indexes 0, 1 and 2 into the
 * PopupOptions icon and label arrays, then updates both child views, which it looks up through
 * findCachedView. The constructor only stores ROW in the field, so the child views keep their
 * layout contents until setGameTarget is called.
 */
package com.lorrafen.sudoku.gui.gameplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import h.e.s.c0.popup.PopupOptions;
import app.level.config.GridTarget;
import com.lorrafen.sudoku.R;
import app.res.ResourceIds2;
import app.theme.ThemeAttrs;
import app.ui.util2.ViewUtils;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows an icon and a hint text for the row, column or block target of a game.
 */
public final class GameTargetInfoView extends FrameLayout {

    @NotNull
    public GridTarget gameTarget;
    public HashMap<Integer, View> viewCache;

    @NotNull
    public final GridTarget getGameTarget() {
        return gameTarget;
    }

    public final void setGameTarget(@NotNull GridTarget value) {
        gameTarget = value;

        int index = -1;
        // Any other target, such as BOARD, leaves index at -1; the field still records that
        // target, but the views stay unchanged.
        switch (gameTarget) {
            case ROW:
                index = 0;
                break;
            case COLUMN:
                index = 1;
                break;
            case BLOCK:
                index = 2;
                break;
        }

        if (index >= 0) {
            final ImageView infoIcon = (ImageView) findCachedView(ResourceIds2.infoIcon);
            // Icon array entries are theme attributes, which are resolved to a drawable resource
            // for the current theme.
            int iconResId = ThemeAttrs.getThemeResourceId(getContext(), PopupOptions.getIconIds()[index]);
            infoIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), iconResId));

            TextView infoText = (TextView) findCachedView(ResourceIds2.infoText);
            String resourceMessage = getContext().getResources().getString(PopupOptions.getLabelIds()[index]);
            // The label is styled with a single color, the resource resolved from the theme's
            // highlightColor attribute.
            ViewUtils.applyColorTags(infoText, resourceMessage, new int[]{ThemeAttrs.getThemeResourceId(getContext(), R.attr.highlightColor)});
        }
    }

    public GameTargetInfoView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.gameTarget = GridTarget.ROW;

        LayoutInflater.from(context).inflate(R.layout.view_game_target_info, this, true);
    }

    public GameTargetInfoView(Context context, AttributeSet attrs, int defStyle, int i, DefaultConstructorMarker constructorMarker) {
        // Mask bit 2 replaces attrs with null and bit 4 replaces defStyle with 0; the two-argument
        // constructor passes 4, so it keeps attrs and uses defStyle 0.
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyle);
    }

    public GameTargetInfoView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Creates the cache on first use and stores each lookup by id; a lookup that returns null is
     * stored as null and repeated on the next call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
