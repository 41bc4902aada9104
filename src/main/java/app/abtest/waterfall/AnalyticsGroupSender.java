/*
 * Sends the group as the "type" string of an "ab_waterfall" analytics event, through the given
 * EventListener, once per call.
 */
package app.abtest.waterfall;

import app.analytics.EventListener;
import analytics.event.Event;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsGroupSender implements GroupSender {

    public final EventListener analytics;

    public AnalyticsGroupSender(@NotNull EventListener analytics) {
        this.analytics = analytics;
    }

    @Override
    public void send(@NotNull String group) {
        new Event.EventBuilder("ab_waterfall", null, 2, null)
                .putStringByName("type", group)
                .toEvent()
                .send(analytics);
    }

}
