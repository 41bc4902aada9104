package com.lorrafen.sudoku;

import static org.junit.Assert.assertNotNull;

import io.bidmachine.banner.BannerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The game screen's banner: it shows, the next banner takes its place on the show timer, and the pause dialog hides it. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BannerAdTest extends AdScreenTest {
    @Test
    public void theGameScreenBannerSwapsOnItsTimerAndHidesUnderThePauseDialog() {
        newGame("Easy");
        BannerView first = nextBanner(null);
        assertNotNull("no banner on the game screen", first);
        assertNotNull("the banner did not swap", nextBanner(first));

        // the time label is the pause button
        ((app.game.ui.GameActivity) screen).getBinding().gameInfoPanel.gameTime.performClick();
        Screens.until("the banner hidden", this::shownBanner, banner -> banner == null);
    }
}
