/*
 * Destination that accepts one EtsEvent at a time.
 */
package sdk.analytics.ets;

import event.dispatch.EtsEvent;

import org.jetbrains.annotations.NotNull;

public interface EventSink {
    void send(@NotNull EtsEvent etsEvent);
}
