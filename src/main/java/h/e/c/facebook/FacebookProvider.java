package h.e.c.facebook;

import android.content.Context;

import app.analytics.EventSubscriber;
import analytics.event.Event;
import analytics.event.EventInfo;
import analytics.event.RevenueEvent;

import com.facebook.appevents.AppEventsLogger;

import j.b.r;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Sends events and purchases to the Facebook SDK. The logger is set only once SdkState reports
 * initialized, and completion is signalled only after that.
 */
public final class FacebookProvider extends EventSubscriber {

    public AppEventsLogger logger;

    public FacebookProvider(@NotNull final Context context) {
        super("facebook");
        // Polls until the SDK reports ready, then creates the logger once
        r.d0(500, TimeUnit.MILLISECONDS)
                .u0(0L)
                .k0(j.b.c0.c.a.a())
                .J(ReadyFilter.INSTANCE)
                .D0(1L)
                .a0()
                .n(new j.b.g0.a() {
                    @Override
                    public final void run() {
                        // getCompletable() is completed only after the logger is assigned, never
                        // before.
                        logger = AppEventsLogger.newLogger(context);
                        getCompletable().onComplete();
                    }
                })
                .A();
    }

    @Override
    public void sendEvent(@NotNull Event event, @NotNull EventInfo eventInfo) {
        logger.logEvent(event.getName(), event.getData());
    }

    @Override
    public void sendConnectionEvent(@NotNull RevenueEvent event, @NotNull EventInfo eventInfo) {
        // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217,
        // and NullPointerException for null.
        logger.logPurchase(BigDecimal.valueOf(event.getRevenue()), Currency.getInstance(event.getCurrency()));
    }
}
