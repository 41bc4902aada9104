package com.lorrafen.sudoku.gui.web;

/**
 * Phone variant that the navigator opens when the app is not a tablet; adds nothing, all behaviour
 * comes from WebPageActivity.
 */
public final class WebPageActivityPhone extends WebPageActivity {
}
