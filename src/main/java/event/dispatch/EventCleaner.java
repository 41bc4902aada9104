/*
 * Contract for deleting stored events older than a given timestamp.
 */
package event.dispatch;

public interface EventCleaner {
    int deleteOlderThan(long timestamp);
}
