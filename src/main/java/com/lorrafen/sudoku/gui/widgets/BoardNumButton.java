/*
 * A frame that inflates a number button, a progress bar and an image into itself. Its number comes
 * from the styled number attribute, defaults to 0, and is pushed into the child button both on
 * creation and on each setNumber call.
 */
package com.lorrafen.sudoku.gui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lorrafen.sudoku.R;
import app.res.ResourceIds2;
import app.res.StyleableIds;

import timber.log.Timber;

public class BoardNumButton extends FrameLayout {

    public final NumStyledButton numberButton;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public int number;


    public BoardNumButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BoardNumButton(Context context, AttributeSet attrs, int defAttrStyle) {
        super(context, attrs, defAttrStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.board_num_button, this);

        number = 0;

        // Handle attributes
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.BoardNumButton, defAttrStyle,
                R.style.Widget_BoardNumButton);

        // Widget_BoardNumButton supplies the defaults. Only attributes that are actually set are
        // visited, and any index other than the number attribute is logged as an error and
        // otherwise ignored.
        int n = array.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = array.getIndex(i);
            if (attr == StyleableIds.BoardNumButton_number) {
                number = array.getInteger(attr, 0);
            } else {
                Timber.e("Unknown attribute for BoardNumButton: " + attr);
            }
        }

        // The children are looked up after inflating into this frame, so their ids must exist in
        // the inflated layout.
        numberButton = findViewById(ResourceIds2.board_num_button_value);
        numberButton.setValue(number);

        progressBar = findViewById(ResourceIds2.board_num_button_progress);
        imageView = findViewById(ResourceIds2.board_num_button_image);

        array.recycle();
    }


    public int getNumber() {
        return number;
    }


    public void setNumber(int number) {
        // Keeps the field and the child button's displayed value in step.
        this.number = number;
        numberButton.setValue(number);
    }
}
