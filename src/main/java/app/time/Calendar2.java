package app.time;

/**
 * Source of the current wall-clock time in epoch milliseconds, injected so that ad, analytics and
 * safety code can be given a fixed clock in tests. Every accessor returns the same value as now();
 * the several names are the ones the callers use.
 */
public interface Calendar2 {

    /**
     * Current time, milliseconds since the epoch.
     */
    long now();

    default long currentTimeMillis() {
        return now();
    }

    default long getCurrentTimeMillis() {
        return now();
    }

    default long getTimeInMillis() {
        return now();
    }

    default long getNowMillis() {
        return now();
    }

    default long getTimeMillis() {
        return now();
    }

    default long getTime() {
        return now();
    }
}
