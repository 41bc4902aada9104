package app.abtest.sync;

import app.abtest.module.AbTestModule;
import app.abtest.storage.AbTestStorage;
import analytics.event.Event;

import j.b.g0.b;
import j.b.g0.f_2;
import j.b.g0.l_2;
import j.b.r;

import java.util.Iterator;
import java.util.Map;

import k.j_2;
import k.n_2;
import k.s.a0;
import k.x.d.k_2;

import org.jetbrains.annotations.NotNull;

/**
 * Group synchronization basic logic implementation
 **/
public final class AbGroupSync {
    @NotNull
    public final AbTestStorage settings;

    public AbGroupSync(@NotNull AbTestStorage settings) {
        k_2.e(settings, "settings");
        this.settings = settings;
    }

    /**
     * Logs the switch and sends one ab_group event with the test name and new group; previousGroup
     * reaches only the log, where a null prints as "null".
     */
    public final void reportGroupChange(String testName, String group, String previousGroup) {
        AbTestModule.INSTANCE.f("Group changed in " + testName + ": " + previousGroup + "->" + group);
        Event.EventBuilder builder = new Event.EventBuilder(Category.ab_group.toString(), null, 2, null);
        builder.putValue(EventParam.test, testName);
        builder.putValue(EventParam.group, group);
        Event.EventHelper.c(builder.toEvent(), null, 1, null);
    }

    /**
     * Each time either stored map changes, reports every test whose current group differs from its
     * all_ab_groups entry, then writes the result back to all_ab_groups.
     */
    public final void syncGroups() {
        r.k(settings.observeAllGroups(), settings.observeCurrentGroups(), GroupsCombiner.INSTANCE).A0(j.b.m0.a.a()).k0(j.b.m0.a.a()).J(ChangedGroupsFilter.INSTANCE).F(new f_2<j_2<? extends Map<String, String>, ? extends Map<String, String>>>() {
            @Override
            public final void accept(j_2<? extends Map<String, String>, ? extends Map<String, String>> it) {
                Map allGroups = (Map) it.k();
                Map currentGroups = (Map) it.l();
                Iterator iterator = currentGroups.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry next = (Map.Entry) iterator.next();
                    String key = (String) next.getKey();
                    String currentGroup = (String) next.getValue();
                    // A test absent from allGroups yields null here, which is passed on as
                    // previousGroup.
                    String globalGroup = (String) allGroups.get(key);
                    if (!k_2.a(globalGroup, currentGroup)) {
                        AbGroupSync.this.reportGroupChange(key, currentGroup, globalGroup);
                    }
                }

                // all_ab_groups is the key observeAllGroups reads, so this write can feed a new
                // pair back into this stream; ChangedGroupsFilter drops it once k_2.a accepts both
                // maps.
                settings.saveAllGroups(a0.i(allGroups, currentGroups));
            }
        }).v0();
    }

    /**
     * Lets a pair through only when k_2.a rejects its two maps, so the loop in syncGroups runs
     * only for changed snapshots.
     */
    public static final class ChangedGroupsFilter<T> implements l_2<j_2<? extends Map<String, String>, ? extends Map<String, String>>> {
        public static final ChangedGroupsFilter INSTANCE = new ChangedGroupsFilter();

        @Override
        public final boolean test(@NotNull j_2<? extends Map<String, String>, ? extends Map<String, String>> it) {
            k_2.e(it, "it");
            return !k_2.a(it.k(), it.l());
        }
    }

    /**
     * Pairs the all-groups map first and the current-groups map second; the loop in syncGroups
     * reads them in that order.
     */
    public static final class GroupsCombiner<T1, T2, R> implements b<Map<String, String>, Map<String, String>, j_2<Map<String, String>, Map<String, String>>> {
        public static final GroupsCombiner INSTANCE = new GroupsCombiner();

        @Override
        @NotNull
        public final j_2<Map<String, String>, Map<String, String>> apply(@NotNull Map<String, String> allGroups, @NotNull Map<String, String> newGroups) {
            k_2.e(allGroups, "allGroups");
            k_2.e(newGroups, "newGroups");
            return n_2.a(allGroups, newGroups);
        }
    }
}
