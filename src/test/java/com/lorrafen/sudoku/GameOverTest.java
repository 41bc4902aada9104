/*
 * Makes three mistakes in a Hard game, checks that the game is over, then reads the last
 * unfinished game back from the store and compares it with the game on screen. The store is polled
 * because the save does not have to be finished when the Game Over dialog appears.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.level.config.Cell;
import app.level.config.GameMulti;
import app.level.generator.Difficulty;
import app.storage.AppRepository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Mistakes and game over, and the game saved to and read back from the database. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GameOverTest extends GameScreenTest {
    @Test
    public void threeMistakesEndTheGameAndTheGameIsSavedAndReadBack() {
        newGame("Hard");
        Cell cell = firstEmptyCell();
        // Each wrong number is erased, so the same cell is empty again for the next mistake; three
        // rounds give three mistakes.
        for (int i = 0; i < 3; i++) {
            assertTrue(Screens.touchNumber(root(), wrongValue(cell)));
            assertTrue(Screens.tap(root(), "Erase"));
        }
        assertTrue(game.isOutOfMistakes());
        Screens.dialog("Game Over");

        // The store is read until its last unfinished game shows three mistakes, so an earlier
        // save with fewer mistakes does not satisfy the wait.
        GameMulti saved = Screens.until("the game saved with its mistakes", () -> AppRepository.factory.get()
                .getGameStateStore().observeLastUnfinishedGame().blockingGet(),
                last -> last != null && last.getMistakesCount() == 3);
        assertEquals(game.getLevelId(), saved.getLevelId());
        assertEquals(Difficulty.HARD, saved.getDifficulty());
        assertEquals(3, saved.getMistakesCount());
        assertEquals(game.getFilledCount(), saved.getFilledCount());
    }
}
