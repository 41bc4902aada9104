/*
 * Implements a pausable countdown that runs onComplete once, on the Android main thread. start
 * schedules a single Completable.timer for remainingMillis. stop cancels it and subtracts the
 * elapsed time, so the next start resumes from where the countdown stopped. After completion, both
 * start and stop do nothing.
 */
package banner.timer;

import android.os.SystemClock;

import app.sdk.log.Logger2;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class OneTimeTimer implements Timer {
    public long remainingMillis;
    public final Logger2 log;
    public final Function0<Unit> onComplete;

    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean completed = new AtomicBoolean(false);

    /**
     * SerialDisposable disposes the previous subscription whenever a new one is set, so at most
     * one pending countdown exists.
     */
    public SerialDisposable disposable = new SerialDisposable();

    public long startedAtMillis;

    public OneTimeTimer(long remainingMillis, @NotNull Logger2 log, @NotNull Function0<Unit> onComplete) {
        this.log = log;
        this.onComplete = onComplete;
        this.remainingMillis = remainingMillis;
    }

    /**
     * Runs on the main thread through observeOn. completed is set before the callback, so a
     * callback that calls start or stop is skipped.
     */
    public final void complete() {
        log.verbose("[OneTimeTimer] completed");
        started.set(false);
        completed.set(true);
        onComplete.invoke();
    }

    @Override
    public boolean isCompleted() {
        return completed.get();
    }

    @Override
    public void start() {
        if (completed.get()) {
            log.verbose("[OneTimeTimer] start skipped, already completed");
            return;
        }
        // compareAndSet lets only one of several concurrent start calls schedule a countdown.
        if (!started.compareAndSet(false, true)) {
            log.verbose("[OneTimeTimer] start skipped, already started");
            return;
        }
        // elapsedRealtime is monotonic, so wall-clock changes cannot distort the elapsed time used
        // by stop.
        startedAtMillis = SystemClock.elapsedRealtime();

        log.verbose("[OneTimeTimer] started, " + remainingMillis + "ms left");

        Disposable subscription = Completable.timer(remainingMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::complete)
                .subscribe();

        disposable.set(subscription);
    }

    @Override
    public void stop() {
        if (completed.get()) {
            log.verbose("[OneTimeTimer] stop skipped, already completed");
            return;
        }
        if (!started.compareAndSet(true, false)) {
            log.verbose("[OneTimeTimer] stop skipped, already stopped");
            return;
        }
        // Disposing the pending timer here keeps complete from firing while the countdown is
        // stopped.
        disposable.set(null);
        long elapsedMillis = SystemClock.elapsedRealtime() - startedAtMillis;
        // For example, with 5000 ms left and a stop after 1800 ms, 3200 ms remain, and the next
        // start schedules 3200 ms.
        remainingMillis -= elapsedMillis;
        log.verbose("[OneTimeTimer] stopped, " + elapsedMillis + "ms elapsed, " + remainingMillis + "ms left");
    }
}
