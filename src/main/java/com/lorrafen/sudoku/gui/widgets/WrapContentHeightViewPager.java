package com.lorrafen.sudoku.gui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;

/**
 * ViewPager which sets its height to the biggest result size of all its children on onMeasure() event.
 */
public final class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(@NotNull Context cnt, @NotNull AttributeSet attrs) {
        super(cnt, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass lets the pager set up its current pages so they can be measured below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int maxChildHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            //invoke measure to get changes on each child
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            //keep the tallest child height
            if (child.getMeasuredHeight() > maxChildHeight) {
                maxChildHeight = child.getMeasuredHeight();
            }
        }

        // The pager is measured again with its height fixed to that of the tallest child; with no
        // children the height is 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY));
    }
}
