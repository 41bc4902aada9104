/*
 * EventSink that hands each event to the event controller of the shared EtsInitializer, which is
 * initialized when the sink is built.
 */
package sdk.analytics.ets;

import android.content.Context;

import event.dispatch.EtsEvent;
import app.events.sending.RegisterEventController;
import setup.AbstractInitializer;
import setup.ets.EtsInitializer;

import org.jetbrains.annotations.NotNull;

public final class EtsEventSink implements EventSink {
    public final RegisterEventController tracker;

    public EtsEventSink(@NotNull Context context, @NotNull String appId, boolean debuggable) {
        // initialize runs before getEventController so the controller comes from a set-up
        // initializer; the constructor does both on the caller's thread.
        AbstractInitializer abstractInitializer = EtsInitializer.instance;
        abstractInitializer.initialize(context, appId, debuggable);
        this.tracker = abstractInitializer.getEventController();
    }

    @Override
    public void send(@NotNull EtsEvent etsEvent) {
        this.tracker.registerEvent(etsEvent);
    }
}
