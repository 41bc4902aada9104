package ets.connection;

import event.storage.EventDbo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** Send events to the server.
 *
 */
public interface EventSender {

    /** Send list of events to the server in one batch.
     *
     * @param events List of events to send.
     * @return send result
     */
    int sendEvents(@NotNull List<EventDbo> events);

    /**
     * Send single event to the server.
     *
     * @param event Event to send.
     * @return send result
     */
    int sendEvent(@NotNull EventDbo event);
}
