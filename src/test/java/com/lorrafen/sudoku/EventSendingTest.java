package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The app's analytics events reach the backend in packs once the app goes to the background. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class EventSendingTest extends BackendRunning {
    @Test
    public void turningTheScreenOffSendsTheEventsUnderTheAttributionId() {
        Screens.firstStart();
        String events = Screens.eventsSentInBackground(backend, "ad_app_closed");
        assertTrue(events, events.contains("\"ad_app_closed\"") && events.contains("\"ad_app_opened\""));
        // The packs carry the id that the attribution server handed the device.
        Matcher adid = Pattern.compile("\"adid\":\"(\\w+)\"")
                .matcher(String.join("\n", backend.received("attribution")));
        assertTrue(adid.find());
        assertTrue(events, events.contains("\"adid\":\"" + adid.group(1) + "\""));
    }
}
