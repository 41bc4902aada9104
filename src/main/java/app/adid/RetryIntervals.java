/*
 * Holds two constant int sequences: an increasing four-step one (5, 15, 30, 300) and a one-entry
 * one (2). Each static getter returns the same array instance every time.
 */
package app.adid;

import org.jetbrains.annotations.NotNull;

public final class RetryIntervals {
    @NotNull
    public static final int[] singleDelay = new int[]{5, 15, 30, 300};

    @NotNull
    public static final int[] getSingleDelay() {
        return singleDelay;
    }

    @NotNull
    public static final int[] delays = new int[]{2};

    @NotNull
    public static final int[] getDelays() {
        return delays;
    }
}
