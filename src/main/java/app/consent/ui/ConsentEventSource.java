/*
 * Gives ConsentNavigator implementations one shared PublishSubject; subscribers get only events
 * emitted after they subscribe.
 */
package app.consent.ui;

import app.consent.model.ConsentPageEvent;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public abstract class ConsentEventSource implements ConsentNavigator {

    public final PublishSubject<ConsentPageEvent> events = PublishSubject.create();

    @Override
    public Observable<ConsentPageEvent> getEvents() {
        return events;
    }
}
