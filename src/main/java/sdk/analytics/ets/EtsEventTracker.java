/*
 * Subscriber registered under the name "ets" that turns analytics events into EtsEvent objects and
 * passes them to an EventSink. The constructor schedules createTracker on the RxJava io scheduler,
 * which reads an app id from metadata and builds an EtsEventSink; the outcome goes to the observer
 * from getCompletable(). Both send methods copy the event data into a new Bundle and carry the
 * immediate and ad-event flags from EventInfo.
 */
package sdk.analytics.ets;

import android.content.Context;
import android.os.Bundle;

import app.analytics.EventSubscriber;
import analytics.event.Event;
import analytics.event.EventInfo;
import analytics.event.RevenueEvent;
import event.dispatch.EtsEvent;
import app.device.AppInfoKt;

import org.jetbrains.annotations.NotNull;

public final class EtsEventTracker extends EventSubscriber {

    /**
     * Assigned by createTracker on the io thread; both send methods dereference it, so they depend
     * on that action having finished.
     */
    public EventSink tracker;

    public EtsEventTracker(@NotNull final Context context) {
        super("ets");
        // The tracker is created off the calling thread
        io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                EtsEventTracker.initTracker(EtsEventTracker.this, context);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(getCompletable());
    }

    public static final void initTracker(EtsEventTracker etsEventTracker, Context context) {
        etsEventTracker.createTracker(context);
    }

    @Override
    public void sendEvent(@NotNull Event event, @NotNull EventInfo eventInfo) {
        Bundle bundle = new Bundle();
        bundle.putAll(event.getData());
        EventSink eventSink = this.tracker;
        eventSink.send(new EtsEvent(event.getName(), bundle, event.getTimestamp(), eventInfo.isImmediate(), eventInfo.isAdEvent()));
    }

    @Override
    public void sendConnectionEvent(@NotNull RevenueEvent revenueEvent, @NotNull EventInfo eventInfo) {
        Bundle bundle = new Bundle();
        bundle.putAll(revenueEvent.getData());
        // Revenue and currency are put after the event data, so they replace any "value" or
        // "currency" keys the data carried.
        bundle.putDouble("value", revenueEvent.getRevenue());
        bundle.putString("currency", revenueEvent.getCurrency());
        EventSink eventSink = this.tracker;
        eventSink.send(new EtsEvent(revenueEvent.getName(), bundle, revenueEvent.getTimestamp(), eventInfo.isImmediate(), eventInfo.isAdEvent()));
    }

    public final void createTracker(Context context) {
        // Reads the app id (the manifest's EasyAppId, which the backend gets as x-easy-appid) when
        // the tracker is built, which happens on the action scheduled from the constructor.
        String str = AppInfoKt.getMetaData(context, "com.lorrafen.EasyAppId");
        this.tracker = new EtsEventSink(context, str, AppInfoKt.isDebuggable(context));
    }
}
