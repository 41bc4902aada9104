/*
 * Builds an image view and a text view in code, applies styled attributes to them, then adds both
 * children in a chain whose order depends on imagePosition. The constructor order matters: the
 * children must exist before attributes are applied, and imagePosition must be read before
 * layoutChildren runs. A click toggles the activated state, which is merged into the drawable
 * state so state-based backgrounds can show it. Most setters pass straight to a child view; the
 * padding setters store a value and reapply all four.
 */
package com.lorrafen.sudoku.gui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

import app.res.SmallResourceIds;
import app.res.StyleableIds;
import app.ui.util.SystemUiUtils;

/**
 * Generic button with text label and image which can be customized via XML attributes.
 */
public class TextImageButton extends RelativeLayout {

    /**
     * The ordinal order must match the integer attribute read in readAttributes: 0 is TOP, 1
     * BOTTOM, 2 LEFT, 3 RIGHT.
     */
    public enum ImagePosition {TOP, BOTTOM, LEFT, RIGHT}

    public static final int[] ACTIVATED_STATE_SET = {android.R.attr.state_activated};

    public ImageView imageView;
    public TextView textView;
    /**
     * Set by readAttributes; layoutChildren switches on it, so it must be non-null by then.
     */
    public ImagePosition imagePosition;

    public int imagePaddingTop;
    public int imagePaddingBottom;
    public int imagePaddingLeft;
    public int imagePaddingRight;

    public TextImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The first view is centered vertically and each later one is placed RIGHT_OF the one before
     * it by id. Each view therefore needs its own id, and at least one view must be passed, since
     * chain[0] is read unconditionally.
     */
    public void chainHorizontally(View... chain) {
        RelativeLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(chain[0], lp);
        for (int i = 1; i < chain.length; i++) {
            lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            lp.addRule(RelativeLayout.RIGHT_OF, chain[i - 1].getId());
            addView(chain[i], lp);
        }
    }

    /**
     * This works like chainHorizontally but stacks the views BELOW each other and centers them
     * horizontally.
     */
    public void chainVertically(View... chain) {
        RelativeLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(chain[0], lp);
        for (int i = 1; i < chain.length; i++) {
            lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.addRule(RelativeLayout.BELOW, chain[i - 1].getId());
            addView(chain[i], lp);
        }
    }

    /**
     * createChildViews must run first because the attribute setters write into the children, and
     * layoutChildren needs the imagePosition read from the attributes.
     */
    public TextImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createChildViews();
        readAttributes(attrs, defStyleAttr);
        layoutChildren();
    }

    @SuppressWarnings("deprecation")
    public void readAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.TextImageButton,
                defStyleAttr, 0);
        try {
            int textStyle = a.getResourceId(StyleableIds.TextImageButton_textAppearance, -1);
            // The appearance is applied first, so an explicit textColor or textSize below
            // overrides it.
            setTextAppearance(textStyle);

            int imageResId = a.getResourceId(StyleableIds.TextImageButton_image, 0);
            // An unset image reads as 0, and setImageResource then leaves the image untouched.
            setImageResource(imageResId);

            int tint = a.getColor(StyleableIds.TextImageButton_tint, 0);
            setColorTint(tint);

            String text = a.getString(StyleableIds.TextImageButton_text);
            setText(text);

            ColorStateList colors = a.getColorStateList(StyleableIds.TextImageButton_textColor);
            // The color is replaced only when the attribute exists, which keeps the color from the
            // text appearance.
            if (colors != null) {
                setTextColor(colors);
            }

            int textSize = a.getDimensionPixelSize(StyleableIds.TextImageButton_textSize, 0);
            // getDimensionPixelSize already converted the value, so it is applied in PX; 0 means
            // unset.
            if (textSize != 0) {
                setLabelTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            setImagePaddingLeft(a.getDimensionPixelSize(StyleableIds.TextImageButton_imagePaddingLeft, 0));
            setImagePaddingRight(a.getDimensionPixelSize(StyleableIds.TextImageButton_imagePaddingRight, 0));
            setImagePaddingTop(a.getDimensionPixelSize(StyleableIds.TextImageButton_imagePaddingTop, 0));
            setImagePaddingBottom(a.getDimensionPixelSize(StyleableIds.TextImageButton_imagePaddingBottom, 0));

            // An unset attribute gives 0, which is TOP. A value outside 0..3 throws
            // ArrayIndexOutOfBoundsException.
            setImagePosition(ImagePosition.values()[a.getInt(StyleableIds.TextImageButton_imagePosition, 0)]);
        } finally {
            a.recycle();
        }
    }

    /**
     * The first view passed comes first in the chain; for example, BOTTOM puts the text above the
     * image. This adds the children, so it only works while they have no parent.
     */
    public void layoutChildren() {
        switch (imagePosition) {
            case TOP:
                chainVertically(imageView, textView);
                break;
            case BOTTOM:
                chainVertically(textView, imageView);
                break;
            case LEFT:
                chainHorizontally(imageView, textView);
                break;
            case RIGHT:
                chainHorizontally(textView, imageView);
                break;
        }
    }

    /**
     * Generated ids let the RIGHT_OF and BELOW rules in the chain methods refer to these views.
     */
    public void createChildViews() {
        imageView = new AppCompatImageView(getContext());
        imageView.setId(SystemUiUtils.generateViewId());
        textView = new AppCompatTextView(getContext());
        textView.setId(SystemUiUtils.generateViewId());
        textView.setTypeface(ResourcesCompat.getFont(getContext(), SmallResourceIds.main_font));
    }

    public void setLabelTextSize(int unit, float size) {
        textView.setTextSize(unit, size);
    }

    /**
     * All four stored values are reapplied each time, so setting one side keeps the other three.
     */
    public final void applyPadding() {
        imageView.setPadding(imagePaddingLeft, imagePaddingTop, imagePaddingRight, imagePaddingBottom);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return TextImageButton.class.getName();
    }

    public int getImagePaddingBottom() {
        return imagePaddingBottom;
    }

    /**
     * This reads from imageView, not the field; the two match once any padding setter has run.
     */
    public int getImagePaddingLeft() {
        return imageView.getPaddingLeft();
    }

    public int getImagePaddingRight() {
        return imagePaddingRight;
    }

    public int getImagePaddingTop() {
        return imagePaddingTop;
    }

    public ImagePosition getImagePosition() {
        return imagePosition;
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public ColorStateList getTextColors() {
        return textView.getTextColors();
    }

    public float getTextSize() {
        return textView.getTextSize();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so the merge below has room for the activated state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isActivated()) {
            mergeDrawableStates(drawableState, ACTIVATED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        // The state is toggled before super.performClick calls the listener, so the listener
        // already sees the new state.
        setActivated(!isActivated());
        return super.performClick();
    }

    public void setColorTint(int color) {
        imageView.setColorFilter(color);
    }

    public void setImagePaddingBottom(int imagePaddingBottom) {
        this.imagePaddingBottom = imagePaddingBottom;
        applyPadding();
    }

    public void setImagePaddingLeft(int imagePaddingLeft) {
        this.imagePaddingLeft = imagePaddingLeft;
        applyPadding();
    }

    public void setImagePaddingRight(int imagePaddingRight) {
        this.imagePaddingRight = imagePaddingRight;
        applyPadding();
    }

    public void setImagePaddingTop(int imagePaddingTop) {
        this.imagePaddingTop = imagePaddingTop;
        applyPadding();
    }

    /**
     * This only stores the value; children are placed by layoutChildren.
     */
    public void setImagePosition(ImagePosition imagePosition) {
        this.imagePosition = imagePosition;
    }

    /**
     * A 0 id, or an id that resolves to no drawable, leaves the current image unchanged.
     */
    public void setImageResource(int resId) {
        if (resId != 0) {
            Drawable imageDrawable = AppCompatResources.getDrawable(imageView.getContext(), resId);
            if (imageDrawable != null) {
                setImageResource(imageDrawable);
            }
        }
    }

    public void setImageResource(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    @SuppressWarnings("deprecation")
    public void setTextAppearance(int resId) {
        textView.setTextAppearance(textView.getContext(), resId);
        // The font is set again because a text appearance can carry its own typeface.
        textView.setTypeface(ResourcesCompat.getFont(getContext(), SmallResourceIds.main_font));
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextColor(ColorStateList colors) {
        textView.setTextColor(colors);
    }

    /**
     * TextView interprets this size in sp, unlike setLabelTextSize, which takes an explicit unit.
     */
    public void setTextSize(float size) {
        textView.setTextSize(size);
    }
}
