/*
 * Starts the backend on a config whose extended params carry an empty dc_rules object, then opens
 * the daily challenge and checks the player's level. The config must be edited before the app
 * starts, which is why the backend is started once for the class.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.config.external.RemoteConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrafen.sudoku.gui.dc.DcGamePlayActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A config whose "dc_rules" give no numbers leaves their defaults in force: a new player, with fewer
 * than three games won, keeps the starting challenge level 2.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DailyChallengeLevelTest extends GameScreenTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // The served config is parsed, and dc_rules under extended_params is set to an empty
        // object, replacing any dc_rules that was there.
        startOnEditedConfig(config -> {
            JsonObject json = JsonParser.parseString(config).getAsJsonObject();
            json.getAsJsonObject("extended_params").add("dc_rules", new JsonObject());
            return json.toString();
        });
    }

    @Test
    public void aNewPlayerKeepsTheStartingLevel() {
        Activity hub = Screens.firstStart();
        // The seasonal events only count once the config has loaded, so Play is tapped only after
        // the edited config is in force.
        Screens.until("the config's events loaded", () -> RemoteConfig.getInstance().currentConfig.getSeasonalEvents().length,
                events -> events > 0);
        assertTrue(Screens.tap(hub.getWindow().getDecorView(), "Play"));
        gameShown(Screens.open(Screens.nextStartedPastAd()));
        // With no numbers in dc_rules, the player's level stays at 2.
        assertEquals(2, ((DcGamePlayActivity) screen).playerLevel);
    }
}
