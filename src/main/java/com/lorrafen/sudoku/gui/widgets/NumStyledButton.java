/*
 * Number pad button that keeps an int value and renders it as cell text through CellText.toText.
 */
package com.lorrafen.sudoku.gui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.sudoku.grid.CellText;

/**
 * Number pad button that shows one digit.
 */
public class NumStyledButton extends AppCompatButton {

    /**
     * Public, so writing it directly changes getValue but not the shown text; only setValue
     * updates both.
     */
    public int value;

    public NumStyledButton(Context context) {
        super(context);
    }

    public NumStyledButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumStyledButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getValue() {
        return value;
    }

    /**
     * Shows the digit; 0 leaves the button blank.
     */
    public void setValue(int value) {
        this.value = value;
        setText(CellText.toText(value));
    }
}
