package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.level.config.Cell;
import app.level.generator.Difficulty;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A new game of a difficulty, played to a win. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GameWinTest extends GameScreenTest {
    @Test
    public void newEasyGameIsPlayedToAWin() {
        newGame("Easy");
        assertEquals(Difficulty.EASY, game.getDifficulty());
        int given = game.getFilledCount();
        assertTrue(given > 0 && given < 81);
        solve();
        assertTrue("solved board, state " + game.getState(), game.isCompleted());
        assertEquals(0, game.getMistakesCount());
    }
}
