package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.game.ui.GameActivity;
import com.explorestack.iab.vast.view.CircleCountdownView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The safety config watches the corners of a shown interstitial, where a close button sits: a tap
 * there that closes nothing brings the app's own close button, and that one closes the ad and goes
 * on to the level.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AdFallbackCloseTest extends AdScreenTest {
    @Test
    public void theSafetyRulesCloseButtonLeadsToTheLevel() {
        tapNewGame(startAndWatchEvents(), "Easy");
        View page = openAd().getWindow().getDecorView();
        // the trackers watch taps once the ad has been shown for 5 s
        View close = Screens.until("the safety rule's close button", () -> {
            long now = SystemClock.uptimeMillis();
            page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, page.getHeight() - 1, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, page.getHeight() - 1, 0));
            return shown(page, CircleCountdownView.class);
        }, button -> button != null);
        assertEquals("bidmachine_postbid", events("ad_close_click_ignored").get(0).getString("networkName"));
        assertTrue(close.performClick());
        openGame();
        assertTrue(((GameActivity) screen).game.isPlaying());
    }
}
