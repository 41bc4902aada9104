/*
 * Opens Settings from the hub's menu, scrolls the preference list to its end, and taps Remove ads.
 * With the store answering unpaid, the test waits for an iap_failed event. It then checks that no
 * throwable reached the application's uncaught-error listener and that ads stay on. Events and
 * errors are gathered in synchronized lists, because they may be added from other threads while
 * the test reads them.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.PopupWindow;
import ads.manager2.AdsManager;
import androidx.recyclerview.widget.RecyclerView;
import app.analytics.EventTracker;
import app.res.SdkBaseApplication;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The settings' Remove ads starts the remove-ads purchase; the store answers unpaid here, so the
 * purchase fails (iap_failed), nothing escapes uncaught (on a phone that closes the app) and the
 * ads stay on.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RemoveAdsTest extends BackendRunning {
    @Test
    public void removeAdsInTheSettingsFailsUnpaid() {
        Activity hub = Screens.firstStart();
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        // Each event is stored as its name followed by its data, so that one string search can
        // find iap_failed.
        EventTracker.getInstance().subscribe(event -> events.add(event.getName() + event.getData()));
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        // The listener is added before the tap, so that an error during the purchase flow is
        // recorded rather than missed.
        SdkBaseApplication.COMPANION.addListener((thread, error) -> uncaught.add(error));
        hub.findViewById(R.id.menuButton).performClick();
        PopupWindow menu = Shadows.shadowOf(hub.getApplication()).getLatestPopupWindow();
        assertTrue(Screens.tap(menu.getContentView(), "Settings"));
        Activity settings = Screens.open(Screens.nextStarted());
        // Scrolls down to the purchases, the settings' last group.
        RecyclerView list = Screens.until("the settings list", () -> settings.<RecyclerView>findViewById(
                androidx.preference.R.id.recycler_view), shown -> shown != null && shown.getAdapter() != null);
        // A RecyclerView binds only the rows near the visible part, so scrolling to the last item
        // brings the Remove ads row into the view tree to be tapped.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Screens.tap(settings.getWindow().getDecorView(), "Remove ads"));
        // String.valueOf reads the synchronized list through its toString, which gives a snapshot
        // to search.
        Screens.until("iap_failed", () -> String.valueOf(events), sent -> sent.contains("iap_failed"));
        assertEquals(Collections.emptyList(), uncaught);
        // A failed, unpaid purchase must leave the ads on.
        assertFalse(AdsManager.getInstance().isAdFree());
    }
}
