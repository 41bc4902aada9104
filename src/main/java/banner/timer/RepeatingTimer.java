/*
 * Implements a pausable periodic ticker that calls onTick on the Android main thread. start
 * schedules Observable.interval with remainingMillis as the first delay and periodMillis as the
 * spacing. stop cancels it and works out how long is left until the next tick, so a restart keeps
 * the same phase.
 */
package banner.timer;

import android.os.SystemClock;

import banner.log.BannerLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class RepeatingTimer implements Timer {
    public final String tag;
    public final long periodMillis;
    public final Function0<Unit> onTick;

    public final AtomicBoolean started = new AtomicBoolean(false);

    public SerialDisposable disposable = new SerialDisposable();

    public long startedAtMillis;

    /**
     * The field starts at 0, so the first start ticks with no delay.
     */
    public long remainingMillis;

    public boolean active;

    public RepeatingTimer(@NotNull String tag, long periodMillis, @NotNull Function0<Unit> onTick) {
        this.tag = tag;
        this.periodMillis = periodMillis;
        this.onTick = onTick;
    }

    public final void tick() {
        BannerLog.instance.verbose(tag + " tick");
        onTick.invoke();
    }

    @Override
    public boolean isCompleted() {
        return active;
    }

    @Override
    public void start() {
        // compareAndSet lets only one of several concurrent start calls schedule an interval.
        if (!started.compareAndSet(false, true)) {
            BannerLog.instance.verbose(tag + " start skipped, already started");
            return;
        }
        startedAtMillis = SystemClock.elapsedRealtime();

        BannerLog.instance.verbose(tag + " started, " + remainingMillis + "ms left");

        // The interval emits first after remainingMillis and then every periodMillis, and each
        // tick is moved to the main thread before onTick runs.
        Disposable subscription = Observable.interval(remainingMillis, periodMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(count -> tick())
                .subscribe();

        disposable.set(subscription);
    }

    @Override
    public void stop() {
        if (!started.compareAndSet(true, false)) {
            BannerLog.instance.verbose(tag + " stop skipped, already stopped");
            return;
        }
        // Setting null disposes the running interval, so no tick fires while the ticker is
        // stopped.
        disposable.set(null);

        long now = SystemClock.elapsedRealtime();
        long elapsedMillis = now - startedAtMillis;

        // Once the first tick has passed, the remaining time is measured within the current period
        if (elapsedMillis >= remainingMillis) {
            long nextRepeatMillis = elapsedMillis - remainingMillis;
            remainingMillis = periodMillis - nextRepeatMillis % periodMillis;
        } else {
            remainingMillis -= elapsedMillis;
        }

        BannerLog.instance.verbose(tag + " stopped, " + elapsedMillis + "ms elapsed, " + remainingMillis + "ms left");
    }
}
