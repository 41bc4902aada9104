/*
 * Forwards analytics events to the Facebook SDK through an AppEventsLogger. The logger is created
 * only after the SDK reports it is initialized. The constructor checks the SDK state on the main
 * thread at once (via startWith) and then every 500 ms. On the first ready tick it builds the
 * logger and then signals the inherited completable. Plain events are logged by name with their
 * data bundle, and revenue events are logged as purchases.
 */
package h.e.c.facebook;

import android.content.Context;

import app.analytics.EventSubscriber;
import analytics.event.Event;
import analytics.event.EventInfo;
import analytics.event.RevenueEvent;

import com.facebook.appevents.AppEventsLogger;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class FacebookProvider extends EventSubscriber {

    /**
     * Null until the polling in the constructor sees the SDK ready; it is assigned on the main
     * thread.
     */
    public AppEventsLogger logger;

    public FacebookProvider(@NotNull final Context context) {
        super("facebook");
        // Polls until the SDK reports ready, then creates the logger once
        Observable.interval(500, TimeUnit.MILLISECONDS)
                .startWith(0L)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(ReadyFilter.INSTANCE)
                .take(1L)
                .ignoreElements()
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        logger = AppEventsLogger.newLogger(context);
                        // Called only after the logger field is assigned, so the completable fires
                        // no earlier than the point from which logger is set.
                        getCompletable().onComplete();
                    }
                })
                .subscribe();
    }

    @Override
    public void sendEvent(@NotNull Event event, @NotNull EventInfo eventInfo) {
        logger.logEvent(event.getName(), event.getData());
    }

    @Override
    public void sendConnectionEvent(@NotNull RevenueEvent event, @NotNull EventInfo eventInfo) {
        // BigDecimal.valueOf uses the double's decimal string form, so 0.99 stays 0.99.
        // Currency.getInstance throws IllegalArgumentException for a code that is not a valid ISO
        // 4217 code.
        logger.logPurchase(BigDecimal.valueOf(event.getRevenue()), Currency.getInstance(event.getCurrency()));
    }
}
