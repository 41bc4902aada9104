package app.consent.ui;

import app.consent.model.ConsentPageEvent;

import j.b.n0.d;
import j.b.r;

public abstract class ConsentEventSource implements ConsentNavigator {

    /**
     * Subclasses push page events here, and getEvents returns this same instance.
     */
    public final d<ConsentPageEvent> events = d.V0();

    @Override
    public r<ConsentPageEvent> getEvents() {
        return events;
    }
}
