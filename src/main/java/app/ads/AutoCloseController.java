/*
 * Finishes the ad screen in front when a session reaches state 104. The constructor flattens every
 * session into its stream of state codes and subscribes at once. closeActiveAd then checks the
 * current activity against the ad class list before finishing it, so app screens are left open.
 */
package app.ads;

import android.app.Activity;

import app.sdk.ads.log.AdsLogger;
import activity.lifecycle.ActivityLifecycle;
import app.lifecycle.session.Session;
import app.lifecycle.session.SessionManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AutoCloseController {
    public final ActivityLifecycle activityTracker;

    public AutoCloseController(@NotNull SessionManager sessionTracker, @NotNull ActivityLifecycle activityTracker) {
        Intrinsics.checkNotNullParameter(sessionTracker, "sessionTracker");
        Intrinsics.checkNotNullParameter(activityTracker, "activityTracker");
        this.activityTracker = activityTracker;
        Observable<Session> observeSession = sessionTracker.observeSession();
        // flatMap subscribes to each new session's state stream and merges them, so states from
        // earlier sessions still reach the handler for as long as those streams emit.
        Function1 function1 = AsObservableFunction.INSTANCE;
        Object obj = function1;
        if (function1 != null) {
            obj = new FunctionAdapter(function1);
        }
        // Closes a shown ad once the session reaches state 104
        observeSession.flatMap((Function) obj).doOnNext(new Consumer<Integer>() {
            @Override
            public final void accept(Integer num) {
                if (num != null && num.intValue() == 104) {
                    AutoCloseController.this.closeActiveAd();
                }
            }
        }).subscribe();
    }

    /**
     * There are three outcomes: with no current activity, or with a client activity, the call logs
     * at debug level and leaves the screen open. Only an ad activity gets finish(), which also
     * makes it fail the not-finishing filters in AdActivities.
     */
    public final void closeActiveAd() {
        Activity currentActivity = this.activityTracker.getCurrentActivity();
        if (currentActivity == null) {
            AdsLogger.INSTANCE.debug("[AutoClose] Close skipped: no activity");
        } else if (!AdActivities.isAdActivity(currentActivity)) {
            AdsLogger.INSTANCE.debug("[AutoClose] Close skipped: activity is client");
        } else {
            AdsLogger.INSTANCE.info("[AutoClose] Closing ad");
            currentActivity.finish();
        }
    }

    public static final class AsObservableFunction implements Function1<Session, Observable<Integer>> {
        public static final AsObservableFunction INSTANCE = new AsObservableFunction();

        public AsObservableFunction() {
        }

        @Override
        @NotNull
        public final Observable<Integer> invoke(@NotNull Session session) {
            Intrinsics.checkNotNullParameter(session, "p1");
            return session.observeState();
        }
    }
}
