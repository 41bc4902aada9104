/*
 * Declares a final subclass that adds no behavior to DcGamePlayActivity.
 */
package com.lorrafen.sudoku.gui.dc;

public final class DcGamePlayActivityPhone extends DcGamePlayActivity {
}
