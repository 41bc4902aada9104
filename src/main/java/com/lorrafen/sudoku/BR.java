package com.lorrafen.sudoku;

// Written by hand in the shape the data-binding compiler gives: one id per binding variable.
public class BR {
    public static final int _all = 0;

    /** The hand-written bindings in app.gui.binding name the "all properties" id this way. */
    public static final int all = _all;

    public static final int gameState = 1;
    public static final int link = 2;
    public static final int presenter = 3;
    public static final int sheet = 4;
    public static final int timer = 5;
}
