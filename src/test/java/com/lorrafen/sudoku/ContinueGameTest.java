/*
 * Plays one correct number in an Easy game, closes the app and relaunches it, then continues the
 * game from the hub and checks that the same level comes back with the placed value. The inherited
 * helpers set the game and screen fields, so the first game is kept in a local before they are
 * replaced.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.level.config.Cell;
import app.level.config.GameMulti;
import com.lorrafen.sudoku.gui.gameplay.GamePlayActivityPhone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** On the next start the hub offers the unfinished game, and Continue reopens it as it was left. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ContinueGameTest extends GameScreenTest {
    @Test
    public void theNextStartContinuesTheUnfinishedGame() {
        newGame("Easy");
        Cell cell = firstEmptyCell();
        // The loop finds the position of the selected cell by identity, walking row by row: col
        // wraps from 8 to 0 and row then grows by one, so the eleventh cell ends at row 1, col 1.
        int row = 0;
        int col = 0;
        while (game.getCell(row, col) != cell) {
            col = (col + 1) % 9;
            row += col == 0 ? 1 : 0;
        }
        assertTrue(Screens.touchNumber(root(), cell.getSolutionValue()));
        // Every screen is closed and one idle step passes before the relaunch.
        Screens.closeAll();
        Screens.idle(1);

        Screens.launch();
        // gameShown will replace the game field, so the first game is kept here for the level
        // check below.
        GameMulti first = game;
        Activity hub = Screens.open(Screens.nextStarted());
        Screens.shows(hub.getWindow().getDecorView(), "[Continue Game]", "Easy]");
        assertTrue(Screens.tap(hub.getWindow().getDecorView(), "Continue Game"));
        gameShown(Screens.open(Screens.nextStartedPastAd()));
        assertTrue(screen instanceof GamePlayActivityPhone);
        String shown = Screens.texts(root());
        assertFalse(shown, shown.contains("[c1]"));
        assertEquals(first.getLevelId(), game.getLevelId());
        // The value is read by row and column in the reopened game, not through the old Cell
        // object.
        assertEquals(cell.getSolutionValue(), game.getCell(row, col).getValue());
    }
}
