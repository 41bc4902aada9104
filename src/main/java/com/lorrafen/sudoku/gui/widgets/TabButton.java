/*
 * Inflates a tab layout into itself, reads a title, two colors and two icons from styled
 * attributes, then shows the inactive look. setActiveTab swaps between the active and inactive
 * icon and color. The icon goes left of the label on tablet UI and above it otherwise. Click
 * listeners go to the inner container rather than to this view.
 */
package com.lorrafen.sudoku.gui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrafen.sudoku.R;
import app.res.ResourceIds2;
import app.res.StyleableIds;
import app.ui.util2.ContextUtilsKt;

/**
 * A button suitable for TabBar
 * It has two state: active and inactive
 */
@SuppressWarnings("WeakerAccess")
public class TabButton extends RelativeLayout {

    /**
     * Either icon stays null when its attribute is not set; setActiveTab then passes null, so no
     * icon is shown.
     */
    public Drawable inactiveDrawable = null;
    public Drawable activeDrawable = null;

    /**
     * These stay 0, a fully transparent color, unless the attribute has a value in XML or in the
     * style.
     */
    public int inactiveColor = 0;
    public int activeColor = 0;

    public final FrameLayout container;
    public final TextView label;

    public TabButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        String title = null;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated children here, which the findViewById calls
        // below depend on.
        inflater.inflate(R.layout.tab_button, this);
        // Widget_TabButton supplies values that neither the XML nor the theme attribute sets.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.TabButton, defStyleAttr, R.style.Widget_TabButton);

        // Only attributes that have a value are indexed, so unset ones keep their field
        // initializers.
        final int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == StyleableIds.TabButton_title) {
                title = a.getString(attr);
            } else if (attr == StyleableIds.TabButton_inactiveColor) {
                inactiveColor = a.getColor(attr, Color.GRAY);
            } else if (attr == StyleableIds.TabButton_activeColor) {
                activeColor = a.getColor(attr, Color.BLUE);
            } else if (attr == StyleableIds.TabButton_inactiveIcon) {
                inactiveDrawable = a.getDrawable(attr);
            } else if (attr == StyleableIds.TabButton_activeIcon) {
                activeDrawable = a.getDrawable(attr);
            } else {
                timber.log.Timber.e("Unknown attribute for TabButton: " + attr);
            }
        }

        container = (FrameLayout) findViewById(ResourceIds2.tab_button_container);
        label = (TextView) findViewById(ResourceIds2.tab_button_label);
        label.setText(title);
        // This needs label, so it must come after the lookups above.
        setActiveTab(false);

        a.recycle();
    }

    public void setActiveTab(boolean value) {
        boolean tabletUi = ContextUtilsKt.isTabletApp(getContext());
        Drawable d = (value) ? activeDrawable : inactiveDrawable;
        // The argument order is left, top, right, bottom, so the drawable is placed either left of
        // the text or above it.
        label.setCompoundDrawablesWithIntrinsicBounds(tabletUi ? d : null, tabletUi ? null : d, null, null);
        label.setTextColor((value) ? activeColor : inactiveColor);
    }

    /**
     * The listener is attached to the container, so clicks are reported for the container's area
     * and this view keeps no listener of its own.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        container.setOnClickListener(listener);
    }

}
