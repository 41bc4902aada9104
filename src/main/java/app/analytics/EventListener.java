/*
 * Callback for single analytics events, implemented by EventTracker and the listeners that
 * subscribe to it.
 */
package app.analytics;

import analytics.event.Event;

import org.jetbrains.annotations.NotNull;

public interface EventListener {

    void onEvent(@NotNull Event event);

}
