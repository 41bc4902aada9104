/*
 * Keeps the stored all-groups map in step with the current-groups map and reports each test whose
 * group changed. syncGroups pairs the latest values of both storage streams, skips pairs whose
 * maps are equal, logs and sends an ab_group analytics event for every current entry that differs
 * from its stored value, and then writes the merged map back. That write changes the all-groups
 * stream again. The next pair then agrees on those keys, so a change is reported once per new
 * value.
 */
package app.abtest.sync;

import app.abtest.module.AbTestModule;
import app.abtest.storage.AbTestStorage;
import analytics.event.Event;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Group synchronization basic logic implementation
 **/
public final class AbGroupSync {
    @NotNull
    public final AbTestStorage settings;

    /**
     * The storage supplies both observed streams and takes the merged write, so observation and
     * saving go through one preferences file.
     */
    public AbGroupSync(@NotNull AbTestStorage settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.settings = settings;
    }

    /**
     * The previous group appears only in the log line; the sent event carries just the test name
     * and the new group.
     */
    public final void reportGroupChange(String testName, String group, String previousGroup) {
        AbTestModule.INSTANCE.info("Group changed in " + testName + ": " + previousGroup + "->" + group);
        Event.EventBuilder builder = new Event.EventBuilder(Category.ab_group.toString(), null, 2, null);
        builder.putValue(EventParam.test, testName);
        builder.putValue(EventParam.group, group);
        builder.toEvent().send(app.analytics.EventTracker.getInstance());
    }

    public final void syncGroups() {
        // combineLatest emits only after both streams have produced a value, then again on each
        // change of either. The subscription is started here and runs on the computation
        // scheduler.
        Observable.combineLatest(settings.observeAllGroups(), settings.observeCurrentGroups(), GroupsCombiner.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.schedulers.Schedulers.computation()).filter(ChangedGroupsFilter.INSTANCE).doOnNext(new Consumer<Pair<? extends Map<String, String>, ? extends Map<String, String>>>() {
            @Override
            public final void accept(Pair<? extends Map<String, String>, ? extends Map<String, String>> it) {
                Map allGroups = (Map) it.getFirst();
                Map currentGroups = (Map) it.getSecond();
                Iterator iterator = currentGroups.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry next = (Map.Entry) iterator.next();
                    String key = (String) next.getKey();
                    String currentGroup = (String) next.getValue();
                    String globalGroup = (String) allGroups.get(key);
                    // A test absent from the stored map gives a null globalGroup, which never
                    // equals a current group, so a newly seen test is reported with previous group
                    // null.
                    if (!Intrinsics.areEqual(globalGroup, currentGroup)) {
                        AbGroupSync.this.reportGroupChange(key, currentGroup, globalGroup);
                    }
                }

                // Current groups win on key clashes and keys only in the stored map are kept; for
                // example all {t1:A, t2:B} plus current {t1:C} reports t1 A->C and saves {t1:C,
                // t2:B}.
                settings.saveAllGroups(MapsKt.plus(allGroups, currentGroups));
            }
        }).subscribe();
    }

    /**
     * Lets a pair through only when the two maps differ by Map.equals; when every key matches,
     * nothing is reported or saved.
     */
    public static final class ChangedGroupsFilter<T> implements Predicate<Pair<? extends Map<String, String>, ? extends Map<String, String>>> {
        public static final ChangedGroupsFilter INSTANCE = new ChangedGroupsFilter();

        @Override
        public final boolean test(@NotNull Pair<? extends Map<String, String>, ? extends Map<String, String>> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return !Intrinsics.areEqual(it.getFirst(), it.getSecond());
        }
    }

    /**
     * Keeps argument order in the pair: all groups first, current groups second, which is how the
     * doOnNext reads them.
     */
    public static final class GroupsCombiner<T1, T2, R> implements BiFunction<Map<String, String>, Map<String, String>, Pair<Map<String, String>, Map<String, String>>> {
        public static final GroupsCombiner INSTANCE = new GroupsCombiner();

        @Override
        @NotNull
        public final Pair<Map<String, String>, Map<String, String>> apply(@NotNull Map<String, String> allGroups, @NotNull Map<String, String> newGroups) {
            Intrinsics.checkNotNullParameter(allGroups, "allGroups");
            Intrinsics.checkNotNullParameter(newGroups, "newGroups");
            return TuplesKt.to(allGroups, newGroups);
        }
    }
}
