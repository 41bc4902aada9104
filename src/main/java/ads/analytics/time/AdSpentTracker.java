package ads.analytics.time;

import app.lifecycle.session.Session;
import app.lifecycle.session.SessionManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Counts seconds while the session is active and reports 30 and 60 minute marks.
 */
public final class AdSpentTracker {

    /**
     * Null while no timer runs; stopTicking disposes the timer and clears this field.
     */
    public Disposable timerSubscription;

    @NotNull
    public final TimeSettings settings;

    @NotNull
    public final AdSpentListener logger;

    /**
     * @param sessionTracker used for tracking current session state. Timer will be stopped when session is inactive.
     * @param settings       used for storing in-session time.
     * @param logger         used for reporting important events.
     */
    public AdSpentTracker(@NotNull SessionManager sessionTracker,
                          @NotNull TimeSettings settings,
                          @NotNull AdSpentListener logger) {
        this.settings = settings;
        this.logger = logger;
        // Follows the state of the latest emitted session and starts or stops the one-second timer as
        // that state turns active or inactive.
        sessionTracker.observeSession()
                .switchMap(StateMapper.instance)
                .map(ActiveStateChecker.instance)
                .distinctUntilChanged()
                .doOnNext(active -> {
                    if (active) {
                        startTicking();
                    } else {
                        stopTicking();
                    }
                })
                .subscribe();

        // Fires the listeners on multiples of the elapsed count. At 1800 only the 30-minute
        // callback fires, at 3600 both fire, and at 5400 only the 30-minute one fires.
        settings.observeElapsedSeconds()
                .observeOn(Schedulers.computation())
                .skip(1L)
                .doOnNext(elapsedSeconds -> {
                    // A value of 0 passes both checks.
                    if (elapsedSeconds % 1800 == 0) {
                        logger.onAdSpent30Mins();
                    }
                    if (elapsedSeconds % 3600 == 0) {
                        logger.onAdSpent60Mins();
                    }
                })
                .subscribe();
    }

    /**
     * Adds one to the stored count every second, so the total keeps growing across stops and
     * starts and only advances while the timer runs.
     */
    public final void startTicking() {
        timerSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .doOnNext(ignore -> {
                    settings.setElapsedSeconds(settings.getElapsedSeconds() + 1);
                })
                .subscribe();
    }

    /**
     * Can be called when no timer runs; clearing the field makes a second call do nothing.
     */
    public final void stopTicking() {
        Disposable subscription = timerSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        timerSubscription = null;
    }

    /**
     * Switches from each session to that session's own state stream.
     */
    private static final class StateMapper<T, R> implements Function<Session, ObservableSource<? extends Integer>> {
        static final StateMapper<Session, Integer> instance = new StateMapper<>();

        @Override
        public ObservableSource<? extends Integer> apply(@NotNull Session it) {
            return it.observeState();
        }
    }

    private static final class ActiveStateChecker<T, R> implements Function<Integer, Boolean> {
        static final ActiveStateChecker<Integer, Boolean> instance = new ActiveStateChecker<>();

        /**
         * Any other state value stops the timer.
         */
        @Override
        public Boolean apply(@NotNull Integer state) {
            // session states 101 and 103 count as active
            return state == 101 || state == 103;
        }
    }
}
