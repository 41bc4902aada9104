/*
 * Contract for sending a single stored event by id and clearing sent events.
 */
package event.dispatch;

public interface EventSender {
    int sendImmediate(long eventId);
    void clearSentEvents();
}
