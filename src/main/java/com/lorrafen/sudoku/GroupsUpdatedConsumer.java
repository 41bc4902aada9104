/*
 * Receives each updated map of A/B test groups, logs it at verbose level and hands it to the
 * shared LiveOpsSegmentTest instance. MainGame feeds it from AbTestManager's group stream.
 */
package com.lorrafen.sudoku;

import io.reactivex.functions.Consumer;

import java.util.Map;

import timber.log.Timber;

import app.promo.abtest.LiveOpsSegmentTest;
import app.promo.abtest.SettingsAbTest;

public final class GroupsUpdatedConsumer<T> implements Consumer<Map<String, String>> {
    public static final GroupsUpdatedConsumer INSTANCE;
    
    @Override
    public final void accept(Map<String, String> groups) {
        Timber.v("A/B groups updated %s", new Object[]{groups});
        SettingsAbTest abTest = LiveOpsSegmentTest.INSTANCE;
        abTest.setGroups(groups);
    }

    static {
        GroupsUpdatedConsumer consumer = new GroupsUpdatedConsumer();
        INSTANCE = consumer;
    }
}
