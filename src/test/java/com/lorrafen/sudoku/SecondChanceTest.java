/*
 * Starts a hard game and enters wrong values into one empty cell three times, erasing each, until
 * the game-over dialog shows without the banner. It then takes Second chance. The game stays out
 * of mistakes while the ad is open and is revived only once the ad is closed, with the mistake
 * count back at two and the dialog gone.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import app.level.config.Cell;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Game over hides the banner, and its Second chance revives the game after a rewarded ad. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SecondChanceTest extends AdScreenTest {
    @Test
    public void secondChanceRevivesTheGameAfterARewardedAd() {
        newGame("Hard");
        Cell cell = firstEmptyCell();
        for (int i = 0; i < 3; i++) {
            assertTrue(Screens.touchNumber(root(), wrongValue(cell)));
            // Erasing clears the wrong value, so the next touch lands on an empty cell again.
            assertTrue(Screens.tap(root(), "Erase"));
        }
        Dialog gameOver = Screens.dialog("Game Over");
        assertNull(shownBanner());

        assertTrue(Screens.tap(gameOver.getWindow().getDecorView(), "Second chance"));
        Activity ad = openAd();
        assertTrue(game.isOutOfMistakes());
        closeAd(ad);
        Screens.until("the game revived", game::isOutOfMistakes, out -> !out);
        assertEquals(2, game.getMistakesCount());
        assertTrue(game.isPlaying());
        assertFalse(gameOver.isShowing());
    }
}
