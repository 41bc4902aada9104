package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Events as a new user meets them: none until three games are won, then the welcome event (the
 * universal pack) for a week, then the config's events once its gold medal is won.
 */
public abstract class SeasonScreenTest extends GameScreenTest {
    /** First start, then easy games won one after the other; the last one's win screen. */
    Activity winGames(int count) {
        Activity hub = Screens.firstStart();
        assertTrue(Screens.tap(hub.getWindow().getDecorView(), "New Game"));
        assertTrue(Screens.tap(Screens.dialog("Easy").getWindow().getDecorView(), "Easy"));
        Activity win = null;
        for (int i = 0; i < count; i++) {
            if (win != null) {
                // the win screen's Back opens the next game of the same difficulty
                tapUntilStarted(win, "Back");
            }
            play(Screens.open(Screens.nextStartedPastAd()));
            win = Screens.open(Screens.nextStartedPastAd());
        }
        return win;
    }

    /** First start, three easy games won one after the other, then the hub again. */
    Activity winThreeGames() {
        tapUntilStarted(winGames(3), "Back");
        // the fourth game is left at once: Back from a game opens the hub
        Screens.open(Screens.nextStartedPastAd());
        Screens.back();
        return Screens.open(Screens.nextStartedPastAd());
    }

    /** The hub's event banner, once it shows. */
    View banner(Activity hub) {
        return Screens.until("the event banner", () -> hub.findViewById(R.id.seasonEventBanner),
                banner -> banner.getVisibility() == View.VISIBLE);
    }

    /** The level on the map played to a win; the win screen's Continue opens what comes next. */
    Activity winMapLevel(Activity map) {
        Dialog welcome = ShadowDialog.getLatestDialog();
        if (welcome != null && welcome.isShowing()) {
            assertTrue(Screens.tap(welcome.getWindow().getDecorView(), "OK"));
        }
        assertTrue(map.findViewById(R.id.activeLevelRoot).performClick());
        play(Screens.open(Screens.nextStartedPastAd()));
        tapUntilStarted(Screens.open(Screens.nextStartedPastAd()), "Continue");
        return Screens.open(Screens.nextStartedPastAd());
    }

    /** The welcome event's level won from the hub's banner: its gold medal ends the welcome week. */
    void winWelcomeEvent(Activity hub) {
        banner(hub).findViewById(R.id.card).performClick();
        winMapLevel(Screens.open(Screens.nextStartedPastAd()));
    }

    void play(Activity gameScreen) {
        gameShown(gameScreen);
        solve();
        assertTrue("state " + game.getState(), game.isCompleted());
    }

    /** Taps a text until a screen starts: the win screen takes taps after about two seconds. */
    static void tapUntilStarted(Activity activity, String text) {
        Screens.until(text + " starting a screen", () -> {
            android.content.Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next == null) {
                assertTrue(text, Screens.tap(activity.getWindow().getDecorView(), text));
            }
            return next;
        }, next -> next != null);
    }
}
