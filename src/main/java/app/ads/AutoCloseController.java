package app.ads;

import android.app.Activity;

import app.sdk.ads.logging.AdsLogger;
import app.sdk.lifecycle.activity.ActivityLifecycle;
import app.lifecycle.session.Session;
import app.lifecycle.session.SessionManager;

import j.b.Observable;
import j.b.g0.Consumer;
import j.b.g0.Function;

import k.x.c.Function1;
import k.x.d.FunctionReferenceImpl;
import k.x.d.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Finishes the foreground ad activity when the session reaches the closing state, and leaves the
 * app's own screens alone.
 */
public final class AutoCloseController {
    public final ActivityLifecycle activityTracker;

    /**
     * Subscribes at construction and nothing here disposes it, so the controller keeps reacting
     * for as long as the session stream emits.
     */
    public AutoCloseController(@NotNull SessionManager sessionTracker, @NotNull ActivityLifecycle activityTracker) {
        Intrinsics.e(sessionTracker, "sessionTracker");
        Intrinsics.e(activityTracker, "activityTracker");
        this.activityTracker = activityTracker;
        Observable<Session> observeSession = sessionTracker.observeSession();
        // Each session is turned into its own state stream through Session.asObservable.
        Function1 function1 = AsObservableFunction.INSTANCE;
        Object obj = function1;
        if (function1 != null) {
            obj = new FunctionAdapter(function1);
        }
        // Closes a shown ad once the session reaches state 104
        observeSession.M((Function) obj).F(new Consumer<Integer>() {
            @Override
            public final void accept(Integer num) {
                if (num != null && num.intValue() == 104) {
                    AutoCloseController.this.closeActiveAd();
                }
            }
        }).v0();
    }

    /**
     * Only ever finishes an ad activity. With no current activity or a client activity it only
     * logs.
     */
    public final void closeActiveAd() {
        Activity currentActivity = this.activityTracker.getCurrentActivity();
        if (currentActivity == null) {
            AdsLogger.instance.debug("[AutoClose] Close skipped: no activity");
        } else if (!AdActivities.isAdActivity(currentActivity)) {
            AdsLogger.instance.debug("[AutoClose] Close skipped: activity is client");
        } else {
            AdsLogger.instance.info("[AutoClose] Closing ad");
            currentActivity.finish();
        }
    }

    /**
     * Function reference to Session.asObservable, which gives the stream of that session's states.
     */
    public static final class AsObservableFunction extends FunctionReferenceImpl implements Function1<Session, Observable<Integer>> {
        public static final AsObservableFunction INSTANCE = new AsObservableFunction();

        public AsObservableFunction() {
            super(1, Session.class, "asObservable", "asObservable()Lio/reactivex/Observable;", 0);
        }

        @Override
        @NotNull
        public final Observable<Integer> invoke(@NotNull Session session) {
            Intrinsics.e(session, "p1");
            return session.asObservable();
        }
    }
}
