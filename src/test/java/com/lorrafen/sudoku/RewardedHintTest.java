/*
 * Uses up the free hints of an Easy game, then taps Hint again. It checks that a rewarded ad opens
 * and that the cell stays empty while the ad shows. After the ad closes, the cell must get its
 * solution value and be marked as hinted.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.level.config.Cell;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Once the free hints are used, Hint shows a rewarded ad, and the hint comes with its reward. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RewardedHintTest extends AdScreenTest {
    @Test
    public void aRewardedAdGivesTheHintOnlyOnceItRewards() {
        newGame("Easy");
        // The loop runs until the game reports no hints left, so the next Hint tap is the first
        // one that needs an ad.
        while (game.getHintsLeft() > 0) {
            firstEmptyCell();
            assertTrue(Screens.tap(root(), "Hint"));
        }
        Cell cell = firstEmptyCell();
        assertTrue(Screens.tap(root(), "Hint"));
        Activity ad = openAd();
        assertTrue("a hint before the reward", cell.isEmpty());
        closeAd(ad);
        // The value is polled because the hint is placed only after the ad's reward arrives, not
        // when the ad closes.
        Screens.until("the hint placed", cell::getValue, value -> value == cell.getSolutionValue());
        assertTrue(cell.isHinted());
    }
}
