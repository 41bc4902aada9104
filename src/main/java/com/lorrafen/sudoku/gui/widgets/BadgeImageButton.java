/*
 * Extends the text-and-image button with a badge TextView whose text, color, size and background
 * come from styled attributes or setters. The badge view is created in createChildViews, which
 * must run before readAttributes and layoutChildren because both use it. layoutChildren places the
 * badge beside the image according to the image position. The badge shows only while allowed and
 * its text is non-empty. Once shown, its minimum width is matched to its height after layout.
 */
package com.lorrafen.sudoku.gui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import app.res.ResourceIds;
import app.res.SmallResourceIds;
import app.res.StyleableIds;
import app.ui.util.SystemUiUtils;

public class BadgeImageButton extends TextImageButton {

    public TextView badgeView;
    /**
     * Set to true in createChildViews; together with non-empty text it decides whether the badge
     * is visible.
     */
    public boolean badgeAllowed;


    public BadgeImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BadgeImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public final void addBadgeToLayout() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Aligns the badge with the image's top edge, just to the right of it, which relies on
        // imageView having an id.
        lp.addRule(RelativeLayout.ALIGN_TOP, imageView.getId());
        lp.addRule(RelativeLayout.RIGHT_OF, imageView.getId());
        addView(badgeView, lp);
    }


    private void adjustBadgeMinWidth() {
        // Using the height as the minimum width keeps a one-character badge at least square.
        badgeView.setMinimumWidth(badgeView.getHeight());
    }


    @Override
    public void createChildViews() {
        super.createChildViews();
        badgeAllowed = true;
        badgeView = new AppCompatTextView(getContext());
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setId(SystemUiUtils.generateViewId());
        badgeView.setTypeface(ResourcesCompat.getFont(getContext(), SmallResourceIds.badge_font));
    }


    @Override
    public CharSequence getAccessibilityClassName() {
        return BadgeImageButton.class.getName();
    }


    public Drawable getBadgeBackground() {
        return badgeView.getBackground();
    }


    public int getBadgeTextColor() {
        return badgeView.getTextColors().getDefaultColor();
    }


    public CharSequence getBadgeValue() {
        return badgeView.getText();
    }


    @Override
    public void layoutChildren() {
        // LEFT chains image, badge and text, and RIGHT chains text, image and badge. TOP and
        // BOTTOM keep the parent layout and add the badge at the image's corner. Any other
        // position leaves the badge out.
        switch (getImagePosition()) {
            case LEFT:
                chainHorizontally(imageView, badgeView, textView);
                break;
            case RIGHT:
                chainHorizontally(textView, imageView, badgeView);
                break;
            case TOP:
            case BOTTOM:
                super.layoutChildren();
                addBadgeToLayout();
                break;
            default:
                break;
        }
    }


    @Override
    public void readAttributes(AttributeSet attrs, int defStyle) {
        super.readAttributes(attrs, defStyle);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableIds.BadgeImageButton, defStyle, 0);
        try {
            // A missing badgeValue attribute gives null, which TextView stores as empty text, so
            // the badge starts hidden.
            setBadgeValue(ta.getString(StyleableIds.BadgeImageButton_badgeValue));
            setBadgeTextColor(ta.getColor(StyleableIds.BadgeImageButton_badgeTextColor, Color.WHITE));

            int badgeTextSize = ta.getDimensionPixelSize(StyleableIds.BadgeImageButton_badgeTextSize, 0);
            // Zero means the attribute was absent, so the TextView keeps its default size.
            if (badgeTextSize != 0) {
                badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize);
            }

            // Set background
            Drawable backgroundDrawable = ta.getDrawable(StyleableIds.BadgeImageButton_badgeBackground);
            if (backgroundDrawable != null) {
                setBadgeBackground(backgroundDrawable);
            } else {
                // Falls back to the packaged badge background when no drawable is given.
                setBadgeBackground(ResourceIds.badge_background);
            }
        } finally {
            ta.recycle();
        }
    }


    public void setBadgeAllowed(boolean allowed) {
        // Visibility is recomputed only when the value actually changes.
        if (badgeAllowed != allowed) {
            badgeAllowed = allowed;
            updateBadgeVisibility();
        }
    }


    private void setBadgeBackground(int resId) {
        badgeView.setBackgroundResource(resId);
    }


    public void setBadgeBackground(Drawable drawable) {
        badgeView.setBackground(drawable);
    }


    public void setBadgeTextColor(int color) {
        badgeView.setTextColor(color);
    }


    public void setBadgeValue(CharSequence value) {
        badgeView.setText(value);
        updateBadgeVisibility();
    }


    public final void updateBadgeVisibility() {
        // For example, allowed with text "3" shows the badge, while allowed with "" or disallowed
        // with "3" sets it GONE.
        boolean needToShow = badgeAllowed && !"".contentEquals(badgeView.getText());
        badgeView.setVisibility(needToShow ? View.VISIBLE : View.GONE);

        if (needToShow) {
            // Posted so the width is adjusted after the badge has been laid out and getHeight
            // reflects its size.
            badgeView.post(this::adjustBadgeMinWidth);
        }
    }
}
