package com.lorrafen.sudoku.gui.youwin;

/**
 * Phone variant that the navigator opens when the app is not a tablet; adds nothing, all behaviour
 * comes from YouWinActivity.
 */
public final class YouWinActivityPhone extends YouWinActivity {
}
