package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The safety config watches taps on a shown interstitial: a tap on the ad that leads nowhere (the
 * stand-in's placeholder opens nothing) is counted as an ignored click-through.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AdSafetyClickTest extends AdScreenTest {
    @Test
    public void aTapOnTheAdThatLeadsNowhereIsCounted() {
        tapNewGame(startAndWatchEvents(), "Easy");
        Activity ad = openAd();
        View page = ad.getWindow().getDecorView();
        // the trackers watch taps once the ad has been shown for 5 s; each try waits for its count
        Screens.until("the ignored tap counted", () -> {
            List<Bundle> counted = events("ad_click_through_ignored");
            if (counted.isEmpty()) {
                long now = SystemClock.uptimeMillis();
                float x = page.getWidth() / 2f;
                float y = page.getHeight() / 2f;
                page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
                Screens.idle(15);
            }
            return counted;
        }, counted -> !counted.isEmpty());
        assertEquals(1, events("ad_click_through_ignored").size());
        assertEquals("bidmachine_postbid", events("ad_click_through_ignored").get(0).getString("networkName"));
    }
}
