/*
 * Phone variant of the gameplay screen that inherits all behavior unchanged.
 */
package com.lorrafen.sudoku.gui.gameplay;

public final class GamePlayActivityPhone extends GamePlayActivity {
}
