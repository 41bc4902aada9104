package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lorrafen.sudoku.gui.gameplay.GamePlayActivityPhone;
import com.lorrafen.sudoku.gui.youwin.YouWinActivityPhone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A won game is counted on the hub's Statistics tab, reached by Back from the win screen; its tabs
 * name the difficulties' pages and turn to them.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StatisticsTest extends GameScreenTest {
    @Test
    public void aWonGameIsCountedInTheStatistics() {
        newGame("Easy");
        solve();
        assertTrue(Screens.open(Screens.nextStartedPastAd()) instanceof YouWinActivityPhone);
        // the win screen takes Back two seconds after it shows
        Screens.idle(15);
        Screens.back();
        // Back opens the main screen, the game screen with a new game; its Back opens the hub
        assertTrue(Screens.open(Screens.nextStartedPastAd()) instanceof GamePlayActivityPhone);
        Screens.back();
        Activity hub = Screens.open(Screens.nextStartedPastAd());
        assertTrue(Screens.tap(hub.getWindow().getDecorView(), "Statistics"));
        ViewPager pages = Screens.until("the statistics pages", () -> hub.findViewById(R.id.viewPager),
                found -> found != null);
        // the tabs name the pages (the first is Fast); a tab turns to its page
        for (String[] tab : new String[][] {{"Easy", "[Games started][2][Games won][1]"},
                {"Hard", "[Games started][0][Games won][0]"}}) {
            assertTrue(Screens.tap(hub.findViewById(R.id.tabs), tab[0]));
            Screens.until("the " + tab[0] + " page", () -> pages.getAdapter().getPageTitle(pages.getCurrentItem()),
                    tab[0]::contentEquals);
            pageShows(pages, tab[1]);
        }
    }

    /**
     * Waits until the page in the pager's window, as a user sees it, shows the texts. A pager's
     * turn moves on in each frame that the screen draws (computeScroll); Robolectric draws no
     * frames, so each read stands in for one.
     */
    private static void pageShows(ViewPager pages, String expected) {
        Screens.until(expected + " on the page shown", () -> {
            pages.computeScroll();
            for (int i = 0; i < pages.getChildCount(); i++) {
                View page = pages.getChildAt(i);
                if (!(page instanceof TabLayout) && page.getLeft() == pages.getScrollX()) {
                    return Screens.texts(page);
                }
            }
            return "no page in the window";
        }, texts -> texts.contains(expected));
    }
}
