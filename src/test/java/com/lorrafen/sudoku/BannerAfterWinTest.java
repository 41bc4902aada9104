/*
 * Wins a Medium game, then starts a second Medium game from the win screen's New Game dialog and
 * checks that this game's banner shows the test ad. The inherited newGame, solve and gameShown
 * helpers set the game and screen fields that the later steps read.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A game started from the win screen's New Game shows its banner as the first game did. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BannerAfterWinTest extends AdScreenTest {
    @Test
    public void aGameStartedFromTheWinScreenShowsItsBanner() {
        newGame("Medium");
        solve();
        assertTrue(game.isCompleted());
        Activity win = Screens.open(Screens.nextStartedPastAd());
        // Tapping is repeated until a dialog appears, so the New Game tap on the win screen is
        // known to have been taken.
        Screens.tapUntilDialog(win.getWindow().getDecorView(), "New Game");
        assertTrue(Screens.tap(Screens.dialog("Medium").getWindow().getDecorView(), "Medium"));
        gameShown(Screens.open(Screens.nextStartedPastAd()));
        Screens.shows(nextBanner(null), "[Test ad]");
    }
}
