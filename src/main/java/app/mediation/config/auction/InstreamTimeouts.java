/*
 * Fallback rewarded retry delays in milliseconds, 15 s twice then rising to 60 s;
 * InstreamConfigMapper uses this one shared list whenever the configured strategy is rejected.
 */
package app.mediation.config.auction;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InstreamTimeouts {

    public static final List< Long > defaultTimeouts = CollectionsKt.listOf(new Long[]{
            15000L,
            15000L,
            20000L,
            30000L,
            45000L,
            60000L
    });

    public static final List<Long> getDefaultTimeouts() {
        return defaultTimeouts;
    }
}
