/*
 * Adds nothing to EventLogger; ScreenLogger implements it.
 */
package app.analytics2;

public interface ScreenTracker extends EventLogger {
}
