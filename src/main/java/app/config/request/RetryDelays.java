/*
 * Holds the delay array, read as seconds, that every request pipeline passes to its retry handler.
 */
package app.config.request;

public final class RetryDelays {

    public static final int[] delays = {15, 25, 40, 60};

    public static final int[] getDelays() {
        return delays;
    }
}
