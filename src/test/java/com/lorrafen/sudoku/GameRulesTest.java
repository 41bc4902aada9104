/*
 * Tests the game model without the app's screens: a fixed level is loaded into a new game, and the
 * tests check its cells, the inputs it refuses and the board codec's round trip. A listener
 * records the tip type of each refused action, so the refusals can be checked in order.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.board.codec.BoardCodec;
import app.level.config.Board;
import app.level.config.Cell;
import app.level.config.GameMulti;
import app.level.config.InputTipType;
import app.level.generator.Difficulty;
import app.level.generator.GameLevel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The board rules that play rests on: loading a level, refused inputs and hints, saving cells. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameRulesTest {
    /**
     * Both strings list the 81 cells row by row, with 0 marking an empty cell: the first row
     * begins 7, 0, so cell (0,0) is a given 7 and cell (0,1) is empty, and SOLUTION gives it a 2.
     */
    private static final String PUZZLE =
            "704008000089003000030002895462897530070000024103206009206080953395621078007500000";
    private static final String SOLUTION =
            "724958316589163247631472895462897531978315624153246789216784953395621478847539162";

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<InputTipType> tips = new ArrayList<>();

    /**
     * Builds a game on the fixed level with id 7 at Easy difficulty; of the listener's callbacks
     * only onWrongAction records anything.
     */
    private GameMulti game() {
        GameMulti game = new GameMulti("classic");
        game.loadLevel(new GameLevel(7, Difficulty.EASY, PUZZLE, SOLUTION, ""), true);
        game.addListener(new GameMulti.GameListener() {
            @Override public void onBoardReset() { }
            @Override public void onWrongAction(Cell cell, InputTipType type) { tips.add(type); }
            @Override public void onNoteModeChanged(boolean enabled, int hintsLeft) { }
            @Override public void onCellSelected(Cell cell) { }
            @Override public void onStateChanged(app.level.config.GameState state) { }
            @Override public void onCellChanged(Cell cell) { }
        });
        return game;
    }

    @Test
    public void aLevelLoadsItsGivenCellsAndSolution() {
        GameMulti game = game();
        assertEquals(7, game.getLevelId());
        // Every digit other than 0 is a given, so the filled count is the number of non-zero
        // digits in PUZZLE.
        assertEquals(PUZZLE.replace("0", "").length(), game.getFilledCount());
        Cell given = game.getCell(0, 0);
        Cell empty = game.getCell(0, 1);
        assertFalse(given.isEditable());
        assertEquals(7, given.getValue());
        assertTrue(empty.isEditable());
        assertEquals(2, empty.getSolutionValue());
    }

    @Test
    public void refusedInputsChangeNothingAndSayWhy() {
        GameMulti game = game();
        // On the given cell (0,0), a number, an erase (input 0) and a hint are all refused, giving
        // FILL_PREFILLED, ERASE_PREFILLED and HINT_PREFILLED.
        game.selectCell(0, 0);
        assertFalse(game.inputValue(5));
        assertFalse(game.inputValue(0));
        assertFalse(game.useHint(false));
        assertEquals(7, game.getCell(0, 0).getValue());
        game.selectCell(0, 1);
        // Erasing the empty cell gives ERASE_EMPTY.
        assertFalse(game.inputValue(0));
        // The value 10 is refused but records no tip, so six refusals leave only five tips in the
        // list.
        assertFalse(game.inputValue(10));
        // With no hints left, the hint is refused with NO_HINTS.
        game.setHintsLeft(0);
        assertFalse(game.useHint(false));
        assertEquals(0, game.getCell(0, 1).getValue());
        assertEquals(List.of(InputTipType.FILL_PREFILLED, InputTipType.ERASE_PREFILLED,
                InputTipType.HINT_PREFILLED, InputTipType.ERASE_EMPTY, InputTipType.NO_HINTS), tips);
    }

    @Test
    public void savedCellsReadBackAndBadDataIsRefused() {
        Board board = game().getBoard();
        board.getCell(0, 1).setValue(2, 9);
        // The board with one placed value is serialized and read back, and every cell must keep
        // its value and its editable flag.
        Board read = BoardCodec.deserialize(BoardCodec.serialize(board));
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                assertEquals(board.getCell(row, col).getValue(), read.getCell(row, col).getValue());
                assertEquals(board.getCell(row, col).isEditable(), read.getCell(row, col).isEditable());
            }
        }
        // A comma-separated text is read as a board of size 6, while a bare five-digit string
        // gives null instead of a board.
        assertEquals(6, BoardCodec.deserialize("1,2,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,6").getBoardSize().getSize());
        assertNull(BoardCodec.deserialize("12345"));
    }
}
