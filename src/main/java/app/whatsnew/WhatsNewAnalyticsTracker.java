/*
 * Turns What's New and zoom-tutorial callbacks into analytics events sent through the injected
 * EventListener. Each method picks one AnalyticsEvent, builds an Event.EventBuilder named by its
 * toString(), adds its parameters and sends the event at once. No state is kept between calls, so
 * the methods may be called in any order. What's New events carry the item id, zoom events carry
 * elapsed seconds, and the zoom close event also carries a page number.
 */
package app.whatsnew;

import app.analytics.EventListener;
import analytics.event.Event;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;

import org.jetbrains.annotations.NotNull;

public final class WhatsNewAnalyticsTracker implements WhatsNewTracker, ZoomTutorialTracker {
    /**
     * Sink for every event this class sends; set once in the constructor and shared by all
     * methods.
     */
    public final EventListener analytics;

    public WhatsNewAnalyticsTracker(@NotNull EventListener eventListener) {
        this.analytics = eventListener;
    }

    @Override
    public void trackPress(@NotNull String id) {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.wn_press;
        // default-argument constructor: only the event name is given
        Event.EventBuilder eventBuilder = new Event.EventBuilder(analyticsEvent.toString(), null, 2, null);
        // The item id goes under AnalyticsParam.id, the same key used by the show and close
        // events, so the three can be matched per item.
        eventBuilder.putValue(AnalyticsParam.id, id);
        eventBuilder.toEvent().send(this.analytics);
    }

    @Override
    public void trackZoomShow() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.zoom_tutorial_show;
        // The only event here sent with no parameters.
        new Event.EventBuilder(analyticsEvent.toString(), null, 2, null).toEvent().send(this.analytics);
    }

    @Override
    public void trackZoomBack(long seconds) {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.zoom_tutorial_back;
        Event.EventBuilder eventBuilder = new Event.EventBuilder(analyticsEvent.toString(), null, 2, null);
        // ZoomInfoDialog passes whole seconds counted from its onCreate.
        eventBuilder.putLong(AnalyticsParam.time_s, seconds);
        eventBuilder.toEvent().send(this.analytics);
    }

    @Override
    public void trackZoomNext(long seconds) {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.zoom_tutorial_next;
        Event.EventBuilder eventBuilder = new Event.EventBuilder(analyticsEvent.toString(), null, 2, null);
        eventBuilder.putLong(AnalyticsParam.time_s, seconds);
        eventBuilder.toEvent().send(this.analytics);
    }

    @Override
    public void trackZoomTryNow(long seconds) {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.zoom_tutorial_try_now;
        Event.EventBuilder eventBuilder = new Event.EventBuilder(analyticsEvent.toString(), null, 2, null);
        eventBuilder.putLong(AnalyticsParam.time_s, seconds);
        eventBuilder.toEvent().send(this.analytics);
    }

    @Override
    public void trackShow(@NotNull String id) {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.wn_show;
        Event.EventBuilder eventBuilder = new Event.EventBuilder(analyticsEvent.toString(), null, 2, null);
        eventBuilder.putValue(AnalyticsParam.id, id);
        eventBuilder.toEvent().send(this.analytics);
    }

    @Override
    public void trackClose(@NotNull String id) {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.wn_close;
        Event.EventBuilder eventBuilder = new Event.EventBuilder(analyticsEvent.toString(), null, 2, null);
        eventBuilder.putValue(AnalyticsParam.id, id);
        eventBuilder.toEvent().send(this.analytics);
    }

    @Override
    public void trackZoomClose(long seconds, int page) {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.zoom_tutorial_close;
        Event.EventBuilder eventBuilder = new Event.EventBuilder(analyticsEvent.toString(), null, 2, null);
        eventBuilder.putLong(AnalyticsParam.time_s, seconds);
        // The page is sent as an int beside time_s; ZoomInfoDialog passes it 1-based, so a pager
        // showing index 2 reports 3.
        eventBuilder.putInt(AnalyticsParam.page, page);
        eventBuilder.toEvent().send(this.analytics);
    }
}
