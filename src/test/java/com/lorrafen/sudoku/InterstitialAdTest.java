/*
 * Starts an Easy game from the hub and checks that an interstitial with placement start_level is
 * shown and closed before the game. It then solves the board and checks for a second interstitial,
 * with placement end_level, shown before the win screen. impressions polls the recorded
 * ad_interstitial_impression events until at least the wanted number has arrived.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import io.bidmachine.ads.networks.mraid.MraidActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** An interstitial shows before a new level starts and after it is won, and the app goes on once it is closed. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InterstitialAdTest extends AdScreenTest {
    @Test
    public void interstitialsShowAtTheStartAndTheEndOfALevel() {
        tapNewGame(startAndWatchEvents(), "Easy");
        Activity ad = openAd();
        // Impressions are kept in order, so index 0 is the ad before the level and index 1, after
        // the solve, is the second.
        assertEquals("start_level", impressions(1).get(0).getString("placement"));
        closeAd(ad);
        openGame();

        solve();
        assertTrue(game.isCompleted());
        ad = openAd();
        assertEquals("end_level", impressions(2).get(1).getString("placement"));
        closeAd(ad);
        Intent win = Screens.nextStarted();
        // Once the end ad is closed, the next screen must not be another ad screen.
        assertNotEquals(MraidActivity.class.getName(), win.getComponent().getClassName());
    }

    private List<Bundle> impressions(int count) {
        // The test uses >= rather than ==, so an extra late event does not stall the wait; the
        // index checks pick out the ones wanted.
        return Screens.until(count + " interstitial impressions", () -> events("ad_interstitial_impression"),
                shown -> shown.size() >= count);
    }
}
