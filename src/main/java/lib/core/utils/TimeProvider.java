package lib.core.utils;

import android.os.SystemClock;

/**
 * Clock for measuring durations; injected so that tests can substitute it.
 */
public class TimeProvider {

    /**
     * Milliseconds since boot, including deep sleep; unaffected by wall-clock changes.
     */
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
