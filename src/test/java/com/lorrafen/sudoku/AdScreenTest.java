package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import app.analytics.EventTracker;
import io.bidmachine.ads.networks.mraid.MraidActivity;
import io.bidmachine.banner.BannerView;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Steps for the ad tests: the ads that the BidMachine stand-in serves, seen as a user sees them
 * (its banner bar, its full-screen ad screen with a Close button), and the app's analytics events.
 */
public abstract class AdScreenTest extends GameScreenTest {
    /** The events that the app's analytics received since the app started: name, then data. */
    final List<Object[]> events = new CopyOnWriteArrayList<>();

    Activity startAndWatchEvents() {
        Activity hub = Screens.firstStart();
        EventTracker.getInstance().subscribe(event -> events.add(new Object[] {event.getName(), event.getData()}));
        return hub;
    }

    /** The data of each event of that name, in order. */
    List<Bundle> events(String name) {
        List<Bundle> found = new java.util.ArrayList<>();
        for (Object[] event : events) {
            if (name.equals(event[0])) {
                found.add((Bundle) event[1]);
            }
        }
        return found;
    }

    /** From the hub: New Game, then a difficulty. */
    static void tapNewGame(Activity hub, String difficulty) {
        assertTrue(Screens.tap(hub.getWindow().getDecorView(), "New Game"));
        assertTrue(Screens.tap(Screens.dialog(difficulty).getWindow().getDecorView(), difficulty));
    }

    /** The full-screen ad that the app opens next, shown. */
    static Activity openAd() {
        Intent next = Screens.nextStarted();
        assertEquals("no ad screen", MraidActivity.class.getName(), next.getComponent().getClassName());
        return Screens.open(next);
    }

    static void closeAd(Activity ad) {
        assertTrue(Screens.tap(ad.getWindow().getDecorView(), "Close"));
        Screens.idle(1);
    }

    /** The game screen that opens next. */
    void openGame() {
        gameShown(Screens.open(Screens.nextStarted()));
    }

    /** The banner that a user sees on the screen, or null. */
    BannerView shownBanner() {
        return shown(root(), BannerView.class);
    }

    /** The first view of that type under a view that a user sees, or null. */
    static <T extends View> T shown(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = shown(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The banner other than the given one that shows next. */
    BannerView nextBanner(BannerView shown) {
        return Screens.until("a banner other than " + shown, this::shownBanner,
                banner -> banner != null && banner != shown);
    }
}
