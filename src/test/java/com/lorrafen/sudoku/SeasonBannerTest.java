/*
 * Drives a new user through three easy wins back to the hub with SeasonScreenTest's helpers, then
 * checks the banner's texts and that tapping its Play text starts the season map.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.lorrafen.sudoku.gui.seasons.SeasonMapActivityPhone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** After three won games the hub's banner shows the welcome event, and a tap opens its map. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SeasonBannerTest extends SeasonScreenTest {
    @Test
    public void theHubBannerShowsTheActiveEventAndOpensItsMap() {
        Activity hub = winThreeGames();
        Screens.shows(banner(hub), "[Season event]", "[Play]");
        assertTrue(Screens.tap(banner(hub), "Play"));
        Activity map = Screens.open(Screens.nextStartedPastAd());
        // The map screen is the phone variant, and its title is the welcome event's name.
        assertEquals(SeasonMapActivityPhone.class, map.getClass());
        assertEquals("Season event", map.getTitle().toString());
    }
}
