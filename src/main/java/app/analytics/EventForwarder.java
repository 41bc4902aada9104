/*
 * Adapts an EventListener to an RxJava Consumer, so a stream's doOnNext hands each event,
 * unchanged, to that listener.
 */
package app.analytics;

import analytics.event.Event;

import io.reactivex.functions.Consumer;

public final class EventForwarder<T> implements Consumer<Event> {

    private final EventListener listener;

    public EventForwarder(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Event event) {
        listener.onEvent(event);
    }
}
