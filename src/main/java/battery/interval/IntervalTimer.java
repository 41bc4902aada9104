/*
 * Runs a repeating interval on the main thread that can be paused and resumed without losing its
 * place. start calls onIntervalStart, waits remainingMillis for the first tick and then ticks
 * every intervalMillis; each tick runs onIntervalEnd and then onIntervalStart. stop cancels the
 * ticks and works out how much of the current interval is left, so the next start resumes from
 * there. The running flag turns a repeated start or stop into a no-op.
 */
package battery.interval;

import android.os.SystemClock;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Starts [onIntervalStart] method and schedules [onIntervalEnd] with specified [intervalMillis].
 *
 * @param intervalMillis Interval period in milliseconds.
 * @param initialIntervalMillis Start period in milliseconds. Equal to [intervalMillis] by default.
 * @param onIntervalStart Action to perform at the start of each interval.
 * @param onIntervalEnd Action to perform at the end of each interval.
 */
public final class IntervalTimer implements Stoppable {

    /**
     * Elapsed-realtime stamp of the latest start, which stop uses to measure the time that has
     * passed.
     */
    public long lastStartTime;

    public final long intervalMillis;

    public final Function0<Unit> onIntervalStart;

    public final Function0<Unit> onIntervalEnd;

    public final AtomicBoolean running;

    /**
     * Setting a SerialDisposable disposes its previous value, so set(null) in stop cancels the
     * running interval.
     */
    public SerialDisposable disposable;

    /** Time until the current interval ends in milliseconds */
    public long remainingMillis;

    public IntervalTimer(
            long intervalMillis,
            long initialIntervalMillis,
            @NotNull Function0<Unit> onIntervalStart,
            @NotNull Function0<Unit> onIntervalEnd
    ) {
        this.intervalMillis = intervalMillis;
        this.onIntervalStart = onIntervalStart;
        this.onIntervalEnd = onIntervalEnd;
        running = new AtomicBoolean(false);
        disposable = new SerialDisposable();
        remainingMillis = initialIntervalMillis;
    }

    public IntervalTimer(
            long intervalMillis,
            @NotNull Function0<Unit> onIntervalStart,
            @NotNull Function0<Unit> onIntervalEnd
    ) {
        this(intervalMillis, intervalMillis, onIntervalStart, onIntervalEnd);
    }

    public void start() {
        if (!running.compareAndSet(false, true)) return;

        // elapsedRealtime keeps counting through deep sleep and is unaffected by wall-clock
        // changes, so the measured pause is real time.
        lastStartTime = SystemClock.elapsedRealtime();
        onIntervalStart.invoke();

        Disposable intervalDisposable = Observable
                .interval(remainingMillis, intervalMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> handleIntervalEnd())
                .subscribe();
        disposable.set(intervalDisposable);
    }

    @Override
    public void stop() {
        if (!running.compareAndSet(true, false)) return;

        disposable.set(null);

        long passedTimeMillis = SystemClock.elapsedRealtime() - lastStartTime;
        long remaining = remainingMillis;
        if (passedTimeMillis >= remaining) {
            // One or more ticks fired, so the overrun past the first tick is reduced modulo the
            // period. For example, remaining 1000, interval 5000 and passed 7000 give 5000 - (6000
            // % 5000) = 4000; an exact multiple leaves a full 5000.
            remainingMillis = intervalMillis - (passedTimeMillis - remaining) % intervalMillis;
        } else {
            // No tick fired yet, for example 3000 remaining minus 1000 passed leaves 2000.
            remainingMillis = remaining - passedTimeMillis;
        }
    }

    /**
     * Ending one interval starts the next at once, so onIntervalEnd always runs before the
     * matching onIntervalStart.
     */
    public final void handleIntervalEnd() {
        onIntervalEnd.invoke();
        onIntervalStart.invoke();
    }
}
