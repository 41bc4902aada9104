/*
 * Accumulates ad revenue in persistent preferences and reports the total through RevenueLogger at
 * most once a day. Revenue values arrive on an observable and are added to the stored sum. When
 * any session enters state 101, the tracker checks whether a day has passed since the last send;
 * if so, it takes and clears the sum, stamps the send time and logs the sum. A ReentrantLock
 * guards the read-modify-write on the total so that an add and a send can't interleave.
 */
package ads.analytics.revenue;

import android.content.Context;

import ads.analytics.logging.AdsAnalyticsLogger;
import app.time.Calendar2;
import app.device.AppInfoKt;
import app.lifecycle.session.SessionManager;
import com.f2prateek.rx.preferences2.Preference;

import io.reactivex.Observable;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RevenueTracker {

    public final Preference<Long> sentTimePref;
    public final Preference<Double> revenuePref;
    public final ReentrantLock lock;
    public final Calendar2 calendar;
    public final Context context;
    public final RevenueLogger logger;

    /**
     * Both subscriptions are made here, so building the tracker starts both flows at once, with no
     * separate start call.
     */
    public RevenueTracker(
            @NotNull RevenuePrefs settings,
            @NotNull SessionManager sessionTracker,
            @NotNull Observable<Double> revenueObservable,
            @NotNull Context context,
            @NotNull Calendar2 calendar,
            @NotNull RevenueLogger logger) {

        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(sessionTracker, "sessionTracker");
        Intrinsics.checkNotNullParameter(revenueObservable, "revenueObservable");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(logger, "logger");

        this.context = context;
        this.calendar = calendar;
        this.logger = logger;

        this.sentTimePref = settings.getSentTime();
        this.revenuePref = settings.getRevenue();
        this.lock = new ReentrantLock();

        // Seeding the send time on first run makes the first report wait a full day instead of
        // firing at the first session.
        if (!this.sentTimePref.isSet()) {
            this.sentTimePref.set(this.calendar.currentTimeMillis());
        }

        // flatMap merges the state streams of every emitted session, so a state change in any
        // session can trigger a send.
        sessionTracker.observeSession()
                .flatMap(SessionStatusMapper.instance)
                .filter(SessionStartFilter.instance)
                .doOnNext(new io.reactivex.functions.Consumer<Integer>() {
                    @Override
                    public final void accept(Integer it) {
                        RevenueTracker.this.sendRevenueIfDue();
                    }
                })
                .subscribe();

        revenueObservable.doOnNext(new io.reactivex.functions.Consumer<Double>() {
            @Override
            public final void accept(Double it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                RevenueTracker.this.addRevenue(it);
            }
        }).subscribe();
    }

    public final void sendRevenueIfDue() {
        long now = calendar.currentTimeMillis();
        long timeFromLastSend = now - this.sentTimePref.get();
        // at most once per day (86400000 ms)
        if (timeFromLastSend < 86400000L) {
            return;
        }

        this.lock.lock();

        double revenue = this.revenuePref.get();
        this.revenuePref.delete();
        this.sentTimePref.set(this.calendar.currentTimeMillis());

        this.lock.unlock();

        // A zero total is cleared and restamped but not logged, so the daily window restarts even
        // when no event is sent.
        if (revenue != 0.0d) {
            this.logger.logRevenue(revenue);
        }
    }

    public final void addRevenue(double value) {
        this.lock.lock();

        if (AppInfoKt.isDebuggable(context)) {
            AdsAnalyticsLogger.logger.debug("[REVENUE] impression revenue " + value);
        }

        this.revenuePref.set(revenuePref.get() + value);

        if (AppInfoKt.isDebuggable(context)) {
            AdsAnalyticsLogger.logger.debug("[REVENUE] total revenue " + this.revenuePref.get());
        }

        this.lock.unlock();
    }
}
