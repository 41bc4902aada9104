/*
 * Takes the device offline while the first interstitial is showing, so that no further
 * interstitial can load. It then loses the game through mistakes and starts a new Easy level from
 * the Game Over dialog. The new GameActivity must open directly, with only the first
 * interstitial's impression recorded.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import app.game.ui.GameActivity;
import app.level.config.Cell;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** With no interstitial loaded (the device went offline, so none could load), a new level starts at once. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InterstitialSkipTest extends AdScreenTest {
    @Test
    public void aNewLevelStartsWithoutAnInterstitialWhenNoneIsLoaded() {
        tapNewGame(startAndWatchEvents(), "Easy");
        Activity ad = openAd();
        // Clearing the active network info is how the Robolectric shadow reports no connection; it
        // is done before the ad closes, so any load after it finds no network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        closeAd(ad);
        openGame();

        Cell cell = firstEmptyCell();
        // Three wrong entries, each erased so that the same cell takes the next, must bring up the
        // Game Over dialog that the test waits for.
        for (int i = 0; i < 3; i++) {
            assertTrue(Screens.touchNumber(root(), wrongValue(cell)));
            assertTrue(Screens.tap(root(), "Erase"));
        }
        assertTrue(Screens.tap(Screens.dialog("Game Over").getWindow().getDecorView(), "New Game"));
        // The New Game dialog lists the difficulties; Easy is both the text that is waited for and
        // the button that is tapped.
        assertTrue(Screens.tap(Screens.dialog("Easy").getWindow().getDecorView(), "Easy"));
        Activity next = Screens.open(Screens.nextStarted());
        assertTrue(next.toString(), next instanceof GameActivity);
        // Exactly one impression is expected: the one from the level's start, before the device
        // went offline.
        assertEquals(1, events("ad_interstitial_impression").size());
    }
}
