/*
 * Runs each move on the first empty cell of a Medium game through the on-screen buttons and number
 * pad, checking the cell and game counters after each move. The moves depend on order: each step
 * leaves the cell empty or filled for the next one.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.level.config.Cell;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The moves of a game: place, undo, notes, a mistake, erase, hint. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GameMovesTest extends GameScreenTest {
    @Test
    public void placeUndoNotesEraseAndHint() {
        newGame("Medium");
        Cell cell = firstEmptyCell();
        assertTrue(Screens.touchNumber(root(), cell.getSolutionValue()));
        assertEquals(cell.getSolutionValue(), cell.getValue());
        assertTrue(Screens.tap(root(), "Undo"));
        assertTrue(cell.isEmpty());

        assertTrue(Screens.tap(root(), "Notes"));
        assertTrue(game.isEditNoteModeOn());
        assertTrue(Screens.touchNumber(root(), 4));
        // In note mode a number goes into the notes, so the cell's value stays 0.
        assertEquals(0, cell.getValue());
        assertTrue(cell.getNotes().getNumbers().contains(4));
        // Notes is tapped again to leave note mode before the wrong number is placed.
        assertTrue(Screens.tap(root(), "Notes"));
        assertTrue(Screens.touchNumber(root(), wrongValue(cell)));
        assertEquals(wrongValue(cell), cell.getValue());
        // One wrong number counts one mistake.
        assertEquals(1, game.getMistakesCount());
        assertTrue(Screens.tap(root(), "Erase"));
        assertTrue(cell.isEmpty());

        // The hint count is read first, so the tap can be checked to use exactly one hint.
        int hints = game.getHintsLeft();
        assertTrue(Screens.tap(root(), "Hint"));
        assertEquals(cell.getSolutionValue(), cell.getValue());
        assertTrue(cell.isHinted());
        assertEquals(hints - 1, game.getHintsLeft());
    }
}
