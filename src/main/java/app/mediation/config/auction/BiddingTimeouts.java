/*
 * Fallback native retry delays in milliseconds, 10 s twice then rising to 60 s;
 * BiddingConfigMapper uses this one shared list whenever the configured strategy is rejected.
 */
package app.mediation.config.auction;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BiddingTimeouts {

    public static final List< Long > defaultTimeouts = CollectionsKt.listOf(new Long[]{
            10000L,
            10000L,
            15000L,
            25000L,
            40000L,
            60000L
    });

    public static final List< Long > getDefaultTimeouts() {
        return defaultTimeouts;
    }
}
