/*
 * Runs a repeating RxJava interval that calls its FlushListener on every tick. The running flag
 * and intervalSec are shared state guarded by the synchronized start, stop and updateInterval
 * methods. Callers start the timer once, may change the interval while it runs, and stop it to
 * dispose the interval.
 */
package app.aggregator;

import h.e.c.logging.AnalyticsModule;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class FlushTimer {

    /**
     * Whether the timer is running
     */
    public boolean running = false;
    /**
     * Timer interval in sec
     */
    public int intervalSec = 0;
    public Disposable timerSubscription;

    public final FlushListener listener;

    public FlushTimer(@NotNull FlushListener listener) {
        super();
        this.listener = listener;
    }

    public final int getIntervalSec() {
        return intervalSec;
    }

    public final synchronized void updateInterval(int intervalSec) {
        // Restarts only a running timer whose interval changes. At 180 s, updateInterval(60)
        // disposes the old interval, and the next flush comes 60 s later. While stopped, the new
        // value is not stored.
        if (running && this.intervalSec != intervalSec) {
            AnalyticsModule.instance.verbose("[Aggregator] Restarting timer with interval " + intervalSec + "s");
            this.intervalSec = intervalSec;
            Disposable subscription = timerSubscription;
            subscription.dispose();
            schedule();
        }
    }

    /**
     * Run new timer
     */
    public final void schedule() {
        running = true;
        // Observable.interval emits its first tick after one full interval and then every interval
        // after that; the tick number is ignored.
        timerSubscription = Observable.interval(intervalSec, TimeUnit.SECONDS, Schedulers.io()).doOnNext(new Consumer<Long>() {

            @Override
            public final void accept(Long tick) {
                listener.flush();
            }
        }).subscribe();
    }

    public final synchronized void start(int intervalSec) {
        if (running) {
            return;
        }
        AnalyticsModule.instance.verbose("[Aggregator] Start timer with interval " + intervalSec + "s");
        this.intervalSec = intervalSec;
        schedule();
    }

    public final synchronized void stop() {
        AnalyticsModule.instance.verbose("[Aggregator] Stop timer");
        running = false;
        Disposable subscription = timerSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        timerSubscription = null;
    }
}
