package rewarded.control;

import android.app.Activity;

import activity.lifecycle.ActivityLifecycle;
import app.core.log.Logger2;

import j.b.Observable;
import j.b.ObservableEmitter;
import j.b.ObservableOnSubscribe;
import j.b.ObservableSource;
import j.b.c0.c.AndroidSchedulers;
import j.b.d0.Disposable;
import j.b.g0.Consumer;
import j.b.g0.Function;
import j.b.g0.Predicate;

import java.util.concurrent.TimeUnit;

import k.x.d.DefaultConstructorMarker;
import k.x.d.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Turns activity lifecycle events into state codes 1, 2 and 3 (see RewardedState) and passes them
 * to onStateChanged.
 */
public abstract class ActivityStateFix {

    public final ActivityLifecycle activityTracker;
    public final long delaySeconds;
    public final long timeoutSeconds;
    @NotNull
    public final Logger2 log;
    public Disposable activitySubscription;
    public Disposable stateSubscription;

    public abstract void onStateChanged(final int p0);

    /**
     * Both fields are nulled after disposal, so a second call disposes nothing. After this, enable
     * builds fresh subscriptions.
     */
    public void disable() {
        this.log.debug("Disable state fix");
        this.disposeActivitySubscription();
        final Disposable stateSubscription = this.stateSubscription;
        if (stateSubscription != null) {
            stateSubscription.dispose();
        }
        this.stateSubscription = null;
    }

    /**
     * This disposes the field set by subscribeStateStream, which is the stream that reports state
     * 1.
     */
    public final void disposeActivitySubscription() {
        final Disposable activitySubscription = this.activitySubscription;
        if (activitySubscription != null) {
            activitySubscription.dispose();
        }
        this.activitySubscription = null;
    }

    /**
     * The state-1 stream is subscribed first, then the stream reporting 2 and 3. Each result is
     * stored in the other-named field.
     */
    public void enable() {
        this.log.debug("Enable state fix");
        this.subscribeStateStream();
        this.subscribeActivityStream();
    }

    public final void subscribeActivityStream() {
        // Only pairs with code 102 pass. The activity is then taken from each pair.
        this.stateSubscription = this.activityTracker.observeLifecycleEvents().J((Predicate)ResumeCodeFilter.INSTANCE).g0((Function)ResumePairToActivity.INSTANCE).J((Predicate)new Predicate<Activity>() {
            @Override
            public final boolean test(@NotNull final Activity activity) {
                Intrinsics.e(activity, "it");
                // An event counts only if its activity is still the resumed one. Events for
                // activities already replaced are dropped.
                return Intrinsics.a(activityTracker.getResumedActivity(), activity);
            }
        }).g0((Function)ActivityToState.INSTANCE).y().B0((Function)new Function() {
            public final ObservableSource<? extends Integer> delayedState(final int n) {
                // Each code goes through a one-item stream built with timeoutSeconds, which is 2
                // by default.
                return (ObservableSource<? extends Integer>)Observable.f0(n).t(timeoutSeconds, TimeUnit.SECONDS);
            }

            @Override
            public Object apply(final Object o) {
                return delayedState(((Number)o).intValue());
            }
        }).k0(AndroidSchedulers.mainThread()).F((Consumer)new Consumer() {
            public final void onState(final int n) {
                ActivityStateFix.this.onStateChanged(n);
            }

            @Override
            public void accept(final Object o) {
                onState(((Number)o).intValue());
            }
        }).v0();
    }

    public final void subscribeStateStream() {
        // Emits the currently resumed activity once, if there is one, then completes. When no
        // activity is resumed it just completes.
        final Observable currentActivity = Observable.create((ObservableOnSubscribe)new ObservableOnSubscribe<Activity>() {
            @Override
            public final void subscribe(@NotNull final ObservableEmitter<Activity> observableEmitter) {
                Intrinsics.e(observableEmitter, "emitter");
                final Activity resumedActivity = activityTracker.getResumedActivity();
                if (resumedActivity != null) {
                    observableEmitter.onNext(resumedActivity);
                }
                observableEmitter.onComplete();
            }
        });
        Intrinsics.d(currentActivity, "Observable.create { emit\u2026er.onComplete()\n        }");
        // Only client activities that are still resumed lead to onStateChanged(1). delaySeconds (3
        // by default) is applied on the way.
        this.activitySubscription = this.activityTracker.observeLifecycleEvents().J((Predicate)ResumeCodeFilter2.INSTANCE).g0((Function)ResumePairToActivityMapper.INSTANCE).j0((ObservableSource)currentActivity).J((Predicate)ForegroundActivityFilter.INSTANCE).J((Predicate)new Predicate<Activity>() {
            @Override
            public final boolean test(@NotNull final Activity activity) {
                Intrinsics.e(activity, "it");
                return Intrinsics.a(activityTracker.getResumedActivity(), activity);
            }
        }).v(this.delaySeconds, TimeUnit.SECONDS).k0(AndroidSchedulers.mainThread()).D0(1L).F((Consumer)new Consumer<Activity>() {
            @Override
            public final void accept(final Activity activity) {
                ActivityStateFix.this.onStateChanged(1);
            }
        }).v0();
    }

    public ActivityStateFix(@NotNull final ActivityLifecycle activityTracker, final long delaySeconds, final long timeoutSeconds, @NotNull final Observable<Integer> observable, @NotNull final Logger2 log) {
        Intrinsics.e(activityTracker, "activityTracker");
        Intrinsics.e((Object)observable, "stateObservable");
        Intrinsics.e(log, "log");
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
