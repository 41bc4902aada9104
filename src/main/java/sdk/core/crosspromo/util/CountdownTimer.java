package sdk.core.crosspromo.util;

import androidx.fragment.app.Fragment;

import activity.tracker.ActivityTracker;
import sdk.core.crosspromo.log.CrossPromoLogs;
import j.b.d0.c;
import j.b.g0.f_2;
import j.b.g0.k_2;
import j.b.g0.l_2;
import j.b.n0.d;
import j.b.r;

import java.util.concurrent.TimeUnit;

import k.j_2;

import org.jetbrains.annotations.NotNull;

public final class CountdownTimer {
    @NotNull
    public final d<Long> remainingSubject;
    public long remainingSeconds;
    public final c subscription;
    public c timerDisposable;

    public CountdownTimer(@NotNull g.o.a.c activity, @NotNull r<Integer> webViewStateObservable, @NotNull Class<?> clazz, long remainingSeconds) {
        d<Long> subject = d.V0();
        this.remainingSubject = subject;
        this.remainingSeconds = remainingSeconds;
        // Fragment events pass only for instances of clazz before being combined with the web view
        // state.
        c disposable = r.k(ActivityTracker.observeFragments(activity).J(new FragmentClassFilter<>(clazz)), webViewStateObservable, new j.b.g0.b() {

            // Counts down only for fragment event 105 with web view state 2; any other combination pauses.
            @NotNull
            public final Long selectRemaining(@NotNull j_2<Integer, ? extends Fragment> pair, int state) {
                // Passing remainingSeconds rather than the original total lets a resume continue
                // from the last value. For example, a 30-second timer paused at 12 restarts at 12.
                return ((Number) pair.k()).intValue() == 105 && state == 2 ? CountdownTimer.this.remainingSeconds : 0L;
            }

            @Override // j.b.g0.b
            public Object apply(Object pair, Object state) {
                return selectRemaining((j_2) pair, ((Number) state).intValue());
            }
        }).F(new f_2() {

            @Override // j.b.g0.f_2
            public void accept(Object value) {
                accept(((Number) value).longValue());
            }

            public final void accept(long seconds) {
                // Once remainingSeconds is 0, a matching event yields 0 and only takes the pause
                // branch, so the timer does not restart.
                if (seconds > 0) {
                    CountdownTimer.this.startRewardTimer(seconds);
                    return;
                }
                // Pausing disposes the running timer, and remainingSeconds keeps the last value it
                // emitted.
                c timer = CountdownTimer.this.timerDisposable;
                if (timer != null && !timer.i()) {
                    CrossPromoLogs.logger.info("Pause reward timer");
                    timer.dispose();
                }
            }
        }).v0();
        this.subscription = disposable;
    }

    @NotNull
    public final r<Long> observeRemaining() {
        return this.remainingSubject;
    }

    public final void stop() {
        this.subscription.dispose();
    }

    public final void startRewardTimer(final long seconds) {
        CrossPromoLogs.logger.info("Starting reward timer for " + seconds + " seconds");
        // Each call stores a new timer in timerDisposable, counting down from seconds.
        this.timerDisposable = r.c0(0L, 1L, TimeUnit.SECONDS, j.b.c0.c.a.a()).g0(new RemainingTimeMapper<>(seconds)).F(new f_2<Long>() {

            @Override // j.b.g0.f_2
            public void accept(Long remaining) {
                accept(remaining.longValue());
            }

            public final void accept(long remaining) {
                // Stored on every value so that a later resume starts from here.
                CountdownTimer.this.remainingSeconds = remaining;
                CountdownTimer.this.remainingSubject.onNext(CountdownTimer.this.remainingSeconds);
                CrossPromoLogs.logger.info("Remaining time " + CountdownTimer.this.remainingSeconds);
            }
        }).F0(PositiveRemainingFilter.INSTANCE).A(new j.b.g0.a() {

            @Override // j.b.g0.a
            public final void run() {
                CountdownTimer.this.remainingSubject.onComplete();
            }
        }).v0();
    }

    public static final class FragmentClassFilter<T> implements l_2 {
        public final Class fragmentClass;

        public FragmentClassFilter(Class fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        /**
         * Subclasses of fragmentClass also match, and a null fragment never does.
         */
        public final boolean test(@NotNull j_2<Integer, ? extends Fragment> pair) {
            Fragment fragment = pair.j();
            return fragmentClass.isInstance(fragment);
        }

        @Override // j.b.g0.l_2
        public boolean test(Object pair) {
            return test((j_2) pair);
        }
    }

    public static final class RemainingTimeMapper<T, R> implements k_2<Long, Long> {
        public final long duration;

        public RemainingTimeMapper(long duration) {
            this.duration = duration;
        }

        @Override // j.b.g0.k_2
        public final Long apply(@NotNull Long tick) {
            // Tick n maps to duration - n. With duration 5, ticks 0 to 5 give 5, 4, 3, 2, 1, 0,
            // and later ticks give negative values.
            return this.duration - tick.longValue();
        }
    }

    public static final class PositiveRemainingFilter<T> implements l_2<Long> {
        public static final PositiveRemainingFilter INSTANCE = new PositiveRemainingFilter<>();

        @Override // j.b.g0.l_2
        public final boolean test(@NotNull Long remaining) {
            // Strictly positive, so 0 does not pass.
            return remaining.longValue() > 0;
        }
    }
}
