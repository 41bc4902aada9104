/*
 * Text view whose only addition is a setter that swaps null or empty values for a dash.
 */
package com.lorrafen.sudoku.gui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The value cell of a statistics row (time, best time, score); a missing value shows as "-".
 */
public class StatisticValueView extends AppCompatTextView {

    public StatisticValueView(@NotNull Context context) {
        super(context);
    }

    public StatisticValueView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatisticValueView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setValue(@Nullable String value) {
        // Only null and the empty string become "-"; a string of spaces is shown as given.
        setText(value == null || value.length() == 0 ? "-" : value);
    }
}
