package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The interstitial's load runs pre-bid, the mediator and the post-bid auction: the mediator (MoPub,
 * no server here) gets no ad and the BidMachine stand-in bids the post-bid floor of the config
 * (4.0 a thousand, 0.004 an ad), so the ad shown is the auction's winner at that price.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AdAuctionTest extends AdScreenTest {
    @Test
    public void theInterstitialShownIsTheBestBidOfTheAuction() {
        tapNewGame(startAndWatchEvents(), "Easy");
        openAd();
        String attempts = events("ad_attempt_controller").get(0).getString("attempts");
        assertTrue(attempts, attempts.contains("bidmachine_postbid"));
        Bundle shown = events("ad_interstitial_impression").get(0);
        assertEquals("bidmachine_postbid", shown.getString("networkName"));
        assertEquals(0.004, shown.getDouble("revenue"), 1e-9);
    }
}
