/*
 * Analytics event names; EventLogger sends each constant's name as the event name.
 */
package app.rate.event;

public enum RateEvent {
    rate_popup_shown_rate,
    rate_popup_shown_later,
    rate_popup_shown
}
