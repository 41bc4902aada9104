/*
 * Runs a pausable countdown in seconds that advances only while a fragment of a given class and
 * the web view are both in the required states. The constructor subscribes at once to the latest
 * pairing of fragment events (filtered by class) and web view states. Each pairing either starts a
 * one-second interval timer from the stored remaining seconds, or pauses the running timer. Every
 * tick writes remainingSeconds and publishes it on a subject, which completes when the count
 * reaches zero. stop disposes the pairing subscription and any current timer.
 */
package sdk.core.crosspromo.util;

import androidx.fragment.app.Fragment;

import activity.tracker.ActivityTracker;
import sdk.core.crosspromo.log.CrossPromoLogs;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class CountdownTimer {
    @NotNull
    public final PublishSubject<Long> remainingSubject;
    /**
     * Written by each tick, so a resume counts down from the last value published before the
     * pause.
     */
    public long remainingSeconds;
    public final Disposable subscription;
    /**
     * Null until the first start; each start replaces it with a new interval subscription.
     */
    public Disposable timerDisposable;

    public CountdownTimer(@NotNull androidx.fragment.app.FragmentActivity activity, @NotNull Observable<Integer> webViewStateObservable, @NotNull Class<?> clazz, long remainingSeconds) {
        PublishSubject<Long> subject = PublishSubject.create();
        this.remainingSubject = subject;
        this.remainingSeconds = remainingSeconds;
        // combineLatest emits nothing until both sources have emitted at least once, then emits
        // again on each new value from either source.
        Disposable disposable = Observable.combineLatest(ActivityTracker.companion.observeFragmentEvents(activity).filter(new FragmentClassFilter<>(clazz)), webViewStateObservable, new io.reactivex.functions.BiFunction() {

            // Counts down only for fragment event 105 with web view state 2; any other combination pauses.
            @NotNull
            public final Long selectRemaining(@NotNull Pair<Integer, ? extends Fragment> pair, int state) {
                // A result of 0 is the pause signal for the consumer below. It also comes out when
                // remainingSeconds has already reached 0, so a finished countdown never restarts.
                return ((Number) pair.getFirst()).intValue() == 105 && state == 2 ? CountdownTimer.this.remainingSeconds : 0L;
            }

            @Override // io.reactivex.functions.BiFunction
            public Object apply(Object pair, Object state) {
                return selectRemaining((Pair) pair, ((Number) state).intValue());
            }
        }).doOnNext(new Consumer() {

            @Override // io.reactivex.functions.Consumer
            public void accept(Object value) {
                accept(((Number) value).longValue());
            }

            public final void accept(long seconds) {
                if (seconds > 0) {
                    CountdownTimer.this.startRewardTimer(seconds);
                    return;
                }
                // Pausing only disposes the timer; remainingSeconds keeps its value for the next
                // start.
                Disposable timer = CountdownTimer.this.timerDisposable;
                if (timer != null && !timer.isDisposed()) {
                    CrossPromoLogs.logger.info("Pause reward timer");
                    timer.dispose();
                }
            }
        }).subscribe();
        this.subscription = disposable;
    }

    @NotNull
    public final Observable<Long> observeRemaining() {
        // Being a PublishSubject, it gives subscribers only the ticks emitted after they
        // subscribe. After completion, it gives them only the completion.
        return this.remainingSubject;
    }

    /**
     * Same as observeRemaining.
     */
    @NotNull
    public final Observable<Long> observeTicks() {
        return this.remainingSubject;
    }

    public final void stop() {
        // The subject is not completed here, so observers get no terminal event from stop.
        this.subscription.dispose();
        Disposable timer = this.timerDisposable;
        if (timer != null) {
            timer.dispose();
        }
    }

    public final void startRewardTimer(final long seconds) {
        CrossPromoLogs.logger.info("Starting reward timer for " + seconds + " seconds");
        // The interval emits 0, 1, 2 and so on, the first at once, on the main thread. With
        // seconds 5 the mapped values are 5, 4, 3, 2, 1, 0. Each value is stored and published
        // before takeWhile sees it, so the final 0 is published too. takeWhile then ends the
        // chain, and doOnComplete completes the subject.
        this.timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(new RemainingTimeMapper<>(seconds)).doOnNext(new Consumer<Long>() {

            @Override // io.reactivex.functions.Consumer
            public void accept(Long remaining) {
                accept(remaining.longValue());
            }

            public final void accept(long remaining) {
                CountdownTimer.this.remainingSeconds = remaining;
                CountdownTimer.this.remainingSubject.onNext(CountdownTimer.this.remainingSeconds);
                CrossPromoLogs.logger.info("Remaining time " + CountdownTimer.this.remainingSeconds);
            }
        }).takeWhile(PositiveRemainingFilter.INSTANCE).doOnComplete(new io.reactivex.functions.Action() {

            @Override // io.reactivex.functions.Action
            public final void run() {
                // Completion is final for a subject: any later onNext calls on it are ignored.
                CountdownTimer.this.remainingSubject.onComplete();
            }
        }).subscribe();
    }

    public static final class FragmentClassFilter<T> implements Predicate {
        public final Class fragmentClass;

        public FragmentClassFilter(Class fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public final boolean test(@NotNull Pair<Integer, ? extends Fragment> pair) {
            Fragment fragment = pair.component2();
            // isInstance also accepts subclasses, and a null fragment is filtered out.
            return fragmentClass.isInstance(fragment);
        }

        @Override // io.reactivex.functions.Predicate
        public boolean test(Object pair) {
            return test((Pair) pair);
        }
    }

    public static final class RemainingTimeMapper<T, R> implements Function<Long, Long> {
        public final long duration;

        public RemainingTimeMapper(long duration) {
            this.duration = duration;
        }

        @Override // io.reactivex.functions.Function
        public final Long apply(@NotNull Long tick) {
            // The tick counts from 0, so the first emitted value is the full duration.
            return this.duration - tick.longValue();
        }
    }

    public static final class PositiveRemainingFilter<T> implements Predicate<Long> {
        public static final PositiveRemainingFilter INSTANCE = new PositiveRemainingFilter<>();

        @Override // io.reactivex.functions.Predicate
        public final boolean test(@NotNull Long remaining) {
            // A remaining value of zero or below ends the countdown.
            return remaining.longValue() > 0;
        }
    }
}
