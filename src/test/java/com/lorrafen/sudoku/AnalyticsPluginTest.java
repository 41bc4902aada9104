/*
 * Sends a host event through the analytics plug-in after setting a property, then finds that event
 * in what the app sent in the background and checks it carries both.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import com.lorrafen.analytics.unity.AnalyticsPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The Unity host's analytics plug-in: the host's event goes out with its params and the host's property. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AnalyticsPluginTest extends BackendRunning {
    @Test
    public void theHostsEventGoesOutWithItsParamsAndProperty() {
        Screens.firstStart();
        AnalyticsPlugin.AnalyticsInit("{\"logs\":false}");
        AnalyticsPlugin.AnalyticsSetProperty("host_level", "12");
        AnalyticsPlugin.AnalyticsSendEvent("tutorial_complete", "{\"step\":\"5\"}");
        String events = Screens.eventsSentInBackground(backend, "tutorial_complete");
        assertTrue(events, events.contains("\"tutorial_complete\""));
        int event = events.indexOf("\"tutorial_complete\"");
        // Cuts out the object around the name: from the last '{' before it to the first '}' after
        // it, so the params and the property must sit in that one flat object.
        String sent = events.substring(events.lastIndexOf('{', event), events.indexOf('}', event) + 1);
        assertTrue(sent, sent.contains("\"step\":\"5\"") && sent.contains("\"host_level\":\"12\""));
    }
}
