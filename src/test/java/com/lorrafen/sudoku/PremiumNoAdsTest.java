/*
 * Serves the backend config with extended_params.ispremium set to 1. It then checks that the app
 * becomes ad-free, that a new Easy game opens straight into GameActivity, and that no banner shows
 * and no interstitial or banner impression is recorded. The static startBackend hides the base
 * class's one, so the edited config is in place before the app starts.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.game.ui.GameActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A premium config ("ispremium": 1) makes the app ad-free: no interstitial, no banner. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PremiumNoAdsTest extends AdScreenTest {
    /** Hides BackendRunning's start: the stand-in serves its data with the premium flag set. */
    @BeforeClass
    public static void startBackend() throws Exception {
        startOnEditedConfig(config -> {
            JsonObject json = JsonParser.parseString(config).getAsJsonObject();
            // The flag is added inside the extended_params object, so the config must already hold
            // that object.
            json.getAsJsonObject("extended_params").addProperty("ispremium", 1);
            return json.toString();
        });
    }

    @Test
    public void aPremiumConfigHidesAllAds() {
        Activity hub = startAndWatchEvents();
        // The premium flag arrives with the config, so this wait must end before New Game is
        // tapped for the no-ad checks to mean anything.
        Screens.until("the app ad-free", () -> ads.manager2.AdsManager.getInstance().isAdFree(), free -> free);
        tapNewGame(hub, "Easy");
        Activity next = Screens.open(Screens.nextStarted());
        assertTrue("an ad before the game: " + next, next instanceof GameActivity);
        gameShown(next);
        // Ten seconds of app time give a banner time to appear, so the null below is not just an
        // early read.
        Screens.idle(10);
        assertNull(shownBanner());
        assertTrue(events("ad_interstitial_impression").isEmpty() && events("ad_banner_impression").isEmpty());
    }
}
