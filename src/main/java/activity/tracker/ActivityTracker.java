/*
 * Single app-wide entry point that owns one lifecycle tracker and three components built on top of
 * it: fragment events, app visibility and session info. A companion singleton holder creates the
 * instance from a Context through its factory, and the static methods forward to that instance.
 */
package activity.tracker;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import activity.lifecycle.ActivityLifecycle;
import activity.lifecycle.ActivityLifecycleTracker2;
import activity.visibility.AppStateMonitor;
import activity.visibility.VisibilityProvider;

import app.lifecycle.fragment.ActivityFragmentEvents;
import app.lifecycle.fragment.FragmentEventSource;
import app.lifecycle.session.Session;
import app.lifecycle.session.SessionManager;
import app.lifecycle.session.SessionManagerImpl;

import app.util.SingletonHolder;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ActivityTracker {
    @NotNull
    public final ActivityLifecycle lifecycle;
    @NotNull
    public final VisibilityProvider visibility;
    @NotNull
    public final FragmentEventSource activityStates;
    @NotNull
    public final SessionManager activityInfo;
    /**
     * The holder that stores the single instance; every static accessor of the outer class goes
     * through it.
     */
    @NotNull
    public static final Companion companion = new Companion(null);

    /**
     * These static forwards reach the instance through requireInstance and do not create it, so
     * they depend on init having run first.
     */
    @NotNull
    public static final Observable<Pair<Integer, Activity>> observeActivityEvents() {
        return companion.observeActivityEvents();
    }

    @NotNull
    public static final ActivityLifecycle getActivityLifecycle() {
        return companion.getLifecycle();
    }

    @NotNull
    public static final Observable<Integer> observeVisibility() {
        return companion.observeVisibility();
    }

    @NotNull
    public static final Observable<Session> observeActivityInfo() {
        return companion.observeActivityInfo();
    }

    @NotNull
    public static final ActivityTracker getInstance() {
        return companion.getInstance();
    }

    @NotNull
    public final ActivityLifecycle getLifecycle() {
        return this.lifecycle;
    }

    @NotNull
    public final VisibilityProvider getVisibility() {
        return this.visibility;
    }

    @NotNull
    public final FragmentEventSource getActivityStates() {
        return this.activityStates;
    }

    @NotNull
    public final SessionManager getActivityInfo() {
        return this.activityInfo;
    }

    /**
     * The tracker is registered with the context before the other components are built, and the
     * same lifecycle object is passed to all three, so they share one source of events and
     * counters.
     */
    public ActivityTracker(Context context) {
        super();
        ActivityLifecycleTracker2 tracker = new ActivityLifecycleTracker2();
        tracker.register(context);
        Unit unit = Unit.INSTANCE;
        this.lifecycle = tracker;
        this.activityStates = new ActivityFragmentEvents(this.lifecycle);
        this.visibility = new AppStateMonitor(context, this.lifecycle);
        this.activityInfo = new SessionManagerImpl(context, this.lifecycle);
    }

    /**
     * Extra constructor taking an ignored marker, used by the factory; it simply delegates.
     */
    public ActivityTracker(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    /**
     * Holds the single instance: init(context) builds it with the factory passed to super, and the
     * remaining methods only read it.
     */
    public static final class Companion extends SingletonHolder<ActivityTracker, Context> {
        public Companion() {
            super(ActivityTracker.Companion.ActivityTrackerFactory.INSTANCE);
        }

        @NotNull
        public final Observable<Pair<Integer, Activity>> observeActivityEvents() {
            return super.requireInstance().getLifecycle().observeLifecycleEvents();
        }

        @NotNull
        public final ActivityLifecycle getLifecycle() {
            return super.requireInstance().getLifecycle();
        }

        @NotNull
        public final Observable<Integer> observeVisibility() {
            // A mask of 1 sets bit 0, so the delay flag is forced to false and
            // observeVisibility(false) is called.
            return VisibilityProvider.VisibilityProviderDefaults.observeWithDefaults(super.requireInstance().getVisibility(), false, 1, null);
        }

        @NotNull
        public final VisibilityProvider getVisibility() {
            return super.requireInstance().getVisibility();
        }

        @NotNull
        public final Observable<Pair<Integer, Fragment>> observeFragmentEvents(@NotNull FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Fragment events are scoped to the given activity by the shared fragment-event
            // component.
            return super.requireInstance().getActivityStates().observeFragments(activity);
        }

        @NotNull
        public final Observable<Session> observeActivityInfo() {
            return super.requireInstance().getActivityInfo().observeSession();
        }

        @NotNull
        public final SessionManager getActivityInfo() {
            return super.requireInstance().getActivityInfo();
        }

        @NotNull
        public ActivityTracker getInstance() {
            return super.requireInstance();
        }

        @NotNull
        public ActivityTracker init(@NotNull Context arg) {
            Intrinsics.checkNotNullParameter(arg, "arg");
            // Goes through the holder's getInstance, which uses the factory when no instance
            // exists yet.
            return super.getInstance(arg);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stateless factory given to the holder, mapping a Context to a new tracker.
         */
        public static final class ActivityTrackerFactory implements Function1<Context, ActivityTracker> {
            public static final ActivityTracker.Companion.ActivityTrackerFactory INSTANCE;

            @Override
            @NotNull
            public final ActivityTracker invoke(@NotNull Context context) {
                Intrinsics.checkNotNullParameter(context, "p1");
                return new ActivityTracker(context, null);
            }

            public ActivityTrackerFactory() {
            }

            static {
                ActivityTracker.Companion.ActivityTrackerFactory factory = new ActivityTracker.Companion.ActivityTrackerFactory();
                INSTANCE = factory;
            }
        }
    }
}
