/*
 * Tracks every activity from creation to destruction by listening to the lifecycle callbacks. Each
 * callback first updates the shared state (the map of activities with their latest code, the
 * started and resumed counters, and the configuration-change flag). It then calls notifyState,
 * which logs the event, records the new code and publishes a (code, activity) pair on a hot
 * subject. Queries read the map, and observeActivitiesIn joins the current map contents with later
 * events.
 */
package activity.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import app.lifecycle.log.LifecycleLogger;

import androidx.collection.ArrayMap;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityLifecycleTracker2 extends ActivityLifecycleTracker implements ActivityLifecycle {
    /**
     * Hot stream with no replay, so a subscriber receives only events emitted after it subscribes.
     */
    public final PublishSubject<Pair<Integer, Activity>> activitySubject;
    /**
     * Starts minus stops, floored at 0 in onActivityStopped.
     */
    public int startedCount;
    /**
     * Keyed by the activity's hashCode, so an entry is added on create and removed on destroy; two
     * activities with equal hash codes would share one entry.
     */
    public final ArrayMap<Integer, StatefulActivity> activities;
    /**
     * Resumes minus pauses, floored at 0 in onActivityPaused.
     */
    public int resumedCount;
    /**
     * Set from the activity being stopped and cleared after the next start is published.
     */
    public boolean changingConfigurations;

    @Override
    public boolean isChangingConfigurations() {
        return this.changingConfigurations;
    }

    @Override
    @NotNull
    public Observable<Pair<Integer, Activity>> observeLifecycleEvents() {
        return this.activitySubject;
    }

    @Override
    @Nullable
    public Activity getCurrentActivity() {
        return findActivity(this.activities);
    }

    @Override
    public int getStartedCount() {
        return this.startedCount;
    }

    @Override
    @Nullable
    public Activity getResumedActivity() {
        // 102 is Resumed, so this returns the first tracked, still-available activity whose
        // recorded code is Resumed.
        return findActivity(this.activities, 102);
    }

    @Override
    public int getResumedCount() {
        return this.resumedCount;
    }

    @Override
    public int getActivityCount() {
        return this.activities.size();
    }

    @Override
    @Nullable
    public Activity getActivityIn(@ActivityEvent @NotNull int... name) {
        Intrinsics.checkNotNullParameter(name, "state");
        // The varargs array is copied before it is passed on, so the search works on its own
        // array.
        return this.findActivity(this.activities, Arrays.copyOf(name, name.length));
    }

    @Override
    @NotNull
    public Observable<Activity> observeActivitiesIn(@NotNull final int... states) {
        Intrinsics.checkNotNullParameter(states, "states");
        // Built lazily: the lookup runs at each subscription, emits the matching activity if one
        // is found, and then completes; an onComplete after onSuccess has no further effect.
        Maybe<Activity> activitySingle = Maybe.create(new MaybeOnSubscribe<Activity>() {
            @Override
            public final void subscribe(@NotNull MaybeEmitter<Activity> emitter) {
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                Activity activity = ActivityLifecycleTracker2.this.getActivityIn(Arrays.copyOf(states, states.length));
                if (activity != null) {
                    emitter.onSuccess(activity);
                }

                emitter.onComplete();
            }
        });
        Intrinsics.checkNotNullExpressionValue(activitySingle, "Maybe.create<Activity> {\u2026er.onComplete()\n        }");
        // Merges two sources: later events whose code is in states, mapped to their activity, and
        // the one-shot snapshot above. For example, observeActivitiesIn(102) emits an already
        // resumed activity at subscription and then each activity that resumes later.
        return this.observeLifecycleEvents().filter(new Predicate<Pair<Integer, Activity>>() {
            @Override
            public final boolean test(@NotNull Pair<Integer, Activity> pair) {
                Intrinsics.checkNotNullParameter(pair, "pair");
                return ArraysKt.contains(states, ((Number) pair.getFirst()).intValue());
            }
        }).map(ActivityLifecycleTracker2.ActivityExtractor.INSTANCE).mergeWith(activitySingle);
    }

    /**
     * Stateless mapper shared as one instance, taking the activity out of an event pair.
     */
    public static final class ActivityExtractor implements Function<Pair<Integer, Activity>, Activity> {
        public static final ActivityLifecycleTracker2.ActivityExtractor INSTANCE;

        @Override
        public final Activity apply(@NotNull Pair<Integer, Activity> pair) {
            Intrinsics.checkNotNullParameter(pair, "pair");
            return (Activity) pair.getSecond();
        }

        static {
            ActivityLifecycleTracker2.ActivityExtractor extractor = new ActivityLifecycleTracker2.ActivityExtractor();
            INSTANCE = extractor;
        }
    }

    // Searches from the last entry backwards; with no states given, any living activity matches.
    public final Activity findActivity(ArrayMap<Integer, StatefulActivity> refs, int... name) {
        // ArrayMap keeps entries sorted by key hash, so index order follows the Integer key
        // values.
        for (int i = refs.size() - 1; i >= 0; --i) {
            Integer key = refs.keyAt(i);
            StatefulActivity ref = refs.valueAt(i);
            ((Number) key).intValue();
            Activity activity = ref.getActivity();
            // Entries whose getActivity() returns null are skipped. An empty state list accepts
            // any entry; otherwise the recorded code must be listed, e.g. states {200, 201}
            // matches only paused or stopped entries.
            if (activity != null && ((name.length == 0 ? 1 : 0) != 0 || ArraysKt.contains(name, ref.getState()))) {
                return activity;
            }
        }

        return null;
    }

    public final void notifyState(Activity activity, @ActivityEvent int state) {
        Class cls = activity.getClass();
        LifecycleLogger.INSTANCE.log("[Activity] " + ActivityEvent.formatter.formatState(state) + " : " + cls.getSimpleName());
        // A missing entry leaves the map untouched, but the event is still logged and published.
        StatefulActivity ref = this.activities.get(activity.hashCode());
        if (ref != null) {
            ref.setState(state);
        }

        // The pair is published after the stored state is updated, so subscribers that query the
        // tracker see the new code.
        this.activitySubject.onNext(new Pair<>(state, activity));
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The entry is stored before notifying, so the Created event can be found by
        // getActivityIn(100).
        this.activities.put(activity.hashCode(), new StatefulActivity(activity, 100));
        this.notifyState(activity, 100);
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Removal happens before notifyState, so the Destroyed event is published without a stored
        // state update and the activity is no longer counted.
        this.activities.remove(Integer.valueOf(activity.hashCode()));
        this.notifyState(activity, 202);
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A pause without a matching resume keeps the count at 0 rather than making it negative.
        this.resumedCount = this.getResumedCount() - 1;
        if (this.getResumedCount() < 0) {
            this.resumedCount = 0;
        }

        this.notifyState(activity, 200);
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.resumedCount = this.getResumedCount() + 1;
        this.notifyState(activity, 102);
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.startedCount = this.getStartedCount() + 1;
        if (this.getStartedCount() == 1) {
            this.isChangingConfigurations();
        }

        this.notifyState(activity, 101);
        // The flag is cleared only after Started is published, so subscribers to that event still
        // read the value recorded at the last stop.
        this.changingConfigurations = false;
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.startedCount = this.getStartedCount() - 1;
        if (this.getStartedCount() < 0) {
            this.startedCount = 0;
        }

        // The flag is captured before Stopped is published, so subscribers can tell whether this
        // stop is part of a configuration change.
        this.changingConfigurations = activity.isChangingConfigurations();
        if (this.getStartedCount() == 0) {
            this.isChangingConfigurations();
        }

        this.notifyState(activity, 201);
    }

    public ActivityLifecycleTracker2() {
        super();
        PublishSubject<Pair<Integer, Activity>> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create<Pair<Int, Activity>>()");
        this.activitySubject = subject;
        this.activities = new ArrayMap<>();
    }
}
