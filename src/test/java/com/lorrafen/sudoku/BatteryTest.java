package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import app.analytics.EventTracker;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The battery monitor: while the app is in the foreground and not charging, each interval of the
 * config (60 s) ends with a battery_consumption event.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BatteryTest extends BackendRunning {
    @Test
    public void aForegroundMinuteEndsWithAConsumptionEvent() {
        Screens.firstStart();
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        EventTracker.getInstance().subscribe(event -> events.add(event.getName() + event.getData()));
        // The interval runs on the real clock.
        String sent = Screens.until("battery_consumption", () -> String.valueOf(events),
                tracked -> tracked.contains("battery_consumption"));
        assertTrue(sent, sent.contains("level_start") && sent.contains("level_end"));
    }
}
