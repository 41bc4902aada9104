/*
 * Pushes rewarded states to the subclass through onStateChanged, judged from activity lifecycle
 * events, and every report is delivered on the Android main thread. enable starts two RxJava
 * chains. The first is a one-shot chain that waits delaySeconds and then reports state 1 once, as
 * soon as a qualifying activity is the resumed one. The second is an ongoing chain that reports 2
 * or 3 for each newly resumed activity, once that state has held for timeoutSeconds. The two
 * Disposable fields are the only state the chains share, and both are null before enable and after
 * disable.
 */
package rewarded.control;

import android.app.Activity;

import activity.lifecycle.ActivityLifecycle;
import app.sdk.log.Logger2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class ActivityStateFix {

    /**
     * Supplies both the lifecycle event stream and the currently resumed activity, which every
     * chain compares against.
     */
    public final ActivityLifecycle activityTracker;
    public final long delaySeconds;
    public final long timeoutSeconds;
    @NotNull
    public final Logger2 log;
    /**
     * Holds the one-shot chain started by subscribeStateStream, despite its name;
     * disposeActivitySubscription disposes and clears only this one.
     */
    public Disposable activitySubscription;
    /**
     * Holds the ongoing chain started by subscribeActivityStream.
     */
    public Disposable stateSubscription;

    /**
     * Runs on the main thread. It gets 1 from the one-shot chain and 2 or 3 from the ongoing
     * chain, which RewardedState.StateNames renders as NOT_SHOWN, SHOWN and CLOSED.
     */
    public abstract void onStateChanged(final int p0);

    public void disable() {
        this.log.debug("Disable state fix");
        this.disposeActivitySubscription();
        // Both fields are null-checked and then nulled, so disable may run before enable or twice
        // without failing.
        final Disposable stateSubscription = this.stateSubscription;
        if (stateSubscription != null) {
            stateSubscription.dispose();
        }
        this.stateSubscription = null;
    }

    public final void disposeActivitySubscription() {
        final Disposable activitySubscription = this.activitySubscription;
        if (activitySubscription != null) {
            activitySubscription.dispose();
        }
        this.activitySubscription = null;
    }

    public void enable() {
        this.log.debug("Enable state fix");
        // Each call starts fresh subscriptions and overwrites both fields without disposing the
        // ones they held before.
        this.subscribeStateStream();
        this.subscribeActivityStream();
    }

    public final void subscribeActivityStream() {
        // Events with code 102 become activities and are kept only while the activity is still the
        // tracker's resumed one, which drops events for activities already left.
        this.stateSubscription = this.activityTracker.observeLifecycleEvents().filter((Predicate)ResumeCodeFilter.INSTANCE).map((Function)ResumePairToActivity.INSTANCE).filter((Predicate)new Predicate<Activity>() {
            @Override
            public final boolean test(@NotNull final Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "it");
                return Intrinsics.areEqual(activityTracker.getResumedActivity(), activity);
            }
        }).map((Function)ActivityToState.INSTANCE).distinctUntilChanged().switchMap((Function)new Function() {
            // switchMap disposes the pending delayed value whenever a new distinct state arrives,
            // so a state reaches onStateChanged only if no other state follows within
            // timeoutSeconds. Example with a timeout of 2: state 2, then state 3 one second later,
            // delivers only 3, two seconds after it arrived. distinctUntilChanged upstream keeps a
            // repeated state from restarting the timer. The delay runs off the main thread, which
            // is why observeOn follows.
            public final ObservableSource<? extends Integer> delayedState(final int n) {
                return (ObservableSource<? extends Integer>)Observable.just(n).delay(timeoutSeconds, TimeUnit.SECONDS);
            }

            @Override
            public Object apply(final Object o) {
                return delayedState(((Number)o).intValue());
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext((Consumer)new Consumer() {
            public final void onState(final int n) {
                ActivityStateFix.this.onStateChanged(n);
            }

            @Override
            public void accept(final Object o) {
                onState(((Number)o).intValue());
            }
        }).subscribe();
    }

    public final void subscribeStateStream() {
        // Observable.create runs its body once per subscription, so the resumed activity is read
        // only when the chain subscribes, after the delaySubscription wait. When no activity is
        // resumed, it just completes.
        final Observable currentActivity = Observable.create((ObservableOnSubscribe)new ObservableOnSubscribe<Activity>() {
            @Override
            public final void subscribe(@NotNull final ObservableEmitter<Activity> observableEmitter) {
                Intrinsics.checkNotNullParameter(observableEmitter, "emitter");
                final Activity resumedActivity = activityTracker.getResumedActivity();
                if (resumedActivity != null) {
                    observableEmitter.onNext(resumedActivity);
                }
                observableEmitter.onComplete();
            }
        });
        Intrinsics.checkNotNullExpressionValue(currentActivity, "Observable.create { emit\u2026er.onComplete()\n        }");
        // Later code-102 events are merged with the current activity. delaySubscription postpones
        // subscribing to both sources by delaySeconds. take(1) ends the chain after the first
        // activity that passes the client-activity and still-resumed checks, so onStateChanged(1)
        // fires at most once per enable.
        this.activitySubscription = this.activityTracker.observeLifecycleEvents().filter((Predicate)ResumeCodeFilter2.INSTANCE).map((Function)ResumePairToActivityMapper.INSTANCE).mergeWith((ObservableSource)currentActivity).filter((Predicate)ForegroundActivityFilter.INSTANCE).filter((Predicate)new Predicate<Activity>() {
            @Override
            public final boolean test(@NotNull final Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "it");
                return Intrinsics.areEqual(activityTracker.getResumedActivity(), activity);
            }
        }).delaySubscription(this.delaySeconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).take(1L).doOnNext((Consumer)new Consumer<Activity>() {
            @Override
            public final void accept(final Activity activity) {
                ActivityStateFix.this.onStateChanged(1);
            }
        }).subscribe();
    }

    public ActivityStateFix(@NotNull final ActivityLifecycle activityTracker, final long delaySeconds, final long timeoutSeconds, @NotNull final Observable<Integer> observable, @NotNull final Logger2 log) {
        Intrinsics.checkNotNullParameter(activityTracker, "activityTracker");
        Intrinsics.checkNotNullParameter((Object)observable, "stateObservable");
        Intrinsics.checkNotNullParameter(log, "log");
        this.activityTracker = activityTracker;
        this.delaySeconds = delaySeconds;
        this.timeoutSeconds = timeoutSeconds;
        this.log = log;
    }

    // Bits 2 and 4 of the mask replace the delay with 3 and the timeout with 2 seconds.
    public ActivityStateFix(final ActivityLifecycle activityTracker, final long delaySeconds, final long timeoutSeconds, final Observable observable, final Logger2 log, final int mask, final DefaultConstructorMarker marker) {
        this(activityTracker, (mask & 2) != 0 ? 3L : delaySeconds, (mask & 4) != 0 ? 2L : timeoutSeconds, observable, log);
    }
}
