/*
 * Marker interface with no members, implemented by AnrAdMonitor.
 */
package app.anr;

public interface AnrTracker {
}
