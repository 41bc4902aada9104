package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.lorrafen.sudoku.gui.seasons.SeasonPostcardActivityPhone;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** With the postcard event running, the hub's banner opens its postcard and a level is won there. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PostcardEventTest extends SeasonScreenTest {
    /**
     * Starts the backend stand-in (in place of BackendRunning's start) on a copy of its data whose
     * config lacks the map season, listed first, so that the postcard event is the one running.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        startOnEditedConfig(config -> {
            String postcardOnly = config.replaceAll("\\{\"id\": 46[^}]*},\\s*", "");
            assertNotEquals(config, postcardOnly);
            return postcardOnly;
        });
    }

    @Test
    public void thePostcardEventOpensItsPostcardWhereALevelIsWon() {
        winWelcomeEvent(winThreeGames());
        // postcards show from the second start on
        Screens.closeAll();
        Screens.launch();
        Activity hub = Screens.open(Screens.nextStartedPastAd());
        Screens.shows(banner(hub), "[Cute Season]");
        assertTrue(Screens.tap(banner(hub), "Play"));
        Activity postcard = Screens.open(Screens.nextStartedPastAd());
        assertEquals(SeasonPostcardActivityPhone.class, postcard.getClass());
        Screens.shows(postcard.getWindow().getDecorView(), "[0/4]");
        assertTrue(Screens.tap(postcard.getWindow().getDecorView(), "Play"));
        play(Screens.open(Screens.nextStartedPastAd()));
        assertEquals(48, game.seasonId);
        tapUntilStarted(Screens.open(Screens.nextStartedPastAd()), "Continue");
        postcard = Screens.open(Screens.nextStartedPastAd());
        Screens.shows(postcard.getWindow().getDecorView(), "[1/4]");
        // the pulse on the chosen level ends with the screen
        View pulse = ((ViewGroup) postcard.findViewById(R.id.levelsGrid)).getChildAt(0);
        Screens.closeAll();
        float scale = pulse.getScaleX();
        for (int frame = 0; frame < 5; frame++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70));
            assertEquals(scale, pulse.getScaleX(), 0f);
        }
    }
}
