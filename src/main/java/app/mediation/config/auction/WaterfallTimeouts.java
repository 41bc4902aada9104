package app.mediation.config.auction;

import java.util.List;

import k.s.j_2;

public final class WaterfallTimeouts {

    /**
     * Fallback retry delays in milliseconds, from 15 to 60 seconds.
     */
    public static final List< Long > defaultTimeouts = j_2.g(new Long[]{
           15000L,
           15000L,
           20000L,
           30000L,
           45000L,
           60000L
    });

    public static final List< Long > getDefaultTimeouts() {
        return defaultTimeouts;
    }
}
