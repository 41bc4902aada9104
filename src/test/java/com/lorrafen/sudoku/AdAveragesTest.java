/*
 * Starts the backend on a config carrying interstitial and banner averages, plays to one closed
 * interstitial, sends the app to the background and waits for the report.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The ads config's seven-day averages ("analytics_events"): once a player has seen as many
 * interstitials as the interstitial average, the app reports it as it goes to the background.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AdAveragesTest extends AdScreenTest {
    /**
     * This has the same name as the base class's static method, so JUnit runs only this one and
     * the backend starts once, on the edited config.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        startOnEditedConfig(config -> {
            JsonObject json = JsonParser.parseString(config).getAsJsonObject();
            JsonObject averages = new JsonObject();
            averages.addProperty("ad_fire_avg_impression_7d", 1);
            // A banner average of 1000 stays out of reach here, so only the interstitial average
            // can fire.
            averages.addProperty("ad_fire_avg_banner_impression_7d", 1000);
            json.getAsJsonObject("ads").add("analytics_events", averages);
            return json.toString();
        });
    }

    @Test
    public void oneInterstitialReachesAnAverageOfOne() {
        tapNewGame(startAndWatchEvents(), "Easy");
        closeAd(openAd());
        openGame();
        Screens.closeAll();
        List<Bundle> sent = Screens.until("the interstitial average reported", () -> events("ad_fire_avg_impression_7d"),
                reported -> !reported.isEmpty());
        // String.valueOf lets the check pass whether n was put in the bundle as a number or as
        // text.
        assertEquals("1", String.valueOf(sent.get(0).get("n")));
    }
}
