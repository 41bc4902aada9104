/*
 * Detects main-thread stalls. A one-second interval posts a Choreographer frame callback on the
 * main thread, each frame pushes its time into frameSubject, and a debounce emits once no frame
 * has arrived for the timeout. Each detection reaches the subscriber as a Unit. Disposing the
 * subscriber disposes both inner subscriptions through this object.
 */
package app.anr;

import android.os.Debug;
import android.view.Choreographer;

import app.sdk.ads.log.AdsLogger;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class AnrObservable implements ObservableOnSubscribe<Unit>, Disposable {

    /**
     * debounce uses this value with TimeUnit.SECONDS, so it counts seconds.
     */
    public final long timeoutMillis;
    public final PublishSubject<Long> frameSubject = PublishSubject.create();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * A posted frame callback runs only once, which is why the interval posts it again every
     * second.
     */
    public final Choreographer.FrameCallback frameCallback = frameTimeNanos -> frameSubject.onNext(frameTimeNanos);

    public AnrObservable(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    // Five seconds without a frame by default
    public AnrObservable() {
        this(5L);
    }

    @Override
    public void subscribe(@NotNull ObservableEmitter<Unit> emitter) {
        // Links downstream disposal to dispose, which clears both inner subscriptions.
        emitter.setDisposable(this);
        scheduleAnrDetection(emitter);
    }

    public final void scheduleAnrDetection(ObservableEmitter<Unit> emitter) {
        // With a debugger attached nothing is scheduled and the observable never emits, so pauses
        // at breakpoints produce no reports.
        if (Debug.isDebuggerConnected()) {
            return;
        }
        TimeUnit unit = TimeUnit.SECONDS;
        // A frame callback is posted every second; if no frame arrives within the timeout, the main thread is stuck
        Disposable frameTicks = Observable.interval(1L, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public final void accept(Long tick) {
                        Choreographer.getInstance().postFrameCallback(frameCallback);
                    }
                })
                .subscribe();
        disposables.add(frameTicks);
        // Example with a timeout of 5: frames arrive at 1, 2 and 3 seconds and then the main
        // thread blocks, so debounce emits at 8 seconds. A frame at least every 5 seconds keeps it
        // silent, and debounce needs at least one frame before it can emit.
        Disposable anrWatch = frameSubject
                .toFlowable(BackpressureStrategy.MISSING)
                .debounce(timeoutMillis, unit)
                .doOnNext(new AnrReporter<>(emitter))
                .subscribe();
        disposables.add(anrWatch);
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return false;
    }

    public static final class AnrReporter<T> implements Consumer<Long> {
        public final ObservableEmitter<Unit> emitter;

        public AnrReporter(ObservableEmitter<Unit> emitter) {
            this.emitter = emitter;
        }

        @Override
        public final void accept(Long timestamp) {
            AdsLogger.INSTANCE.error("ANR Detected");
            emitter.onNext(Unit.INSTANCE);
        }
    }
}
