/*
 * Parameter keys that ConsentEventTracker puts on the events it builds.
 */
package app.consent.event;

public enum ConsentParam {
    consent_easy_state,
    consent_ads_state,
    consent_ccpa_state,

    lat,
    applies,
    region_detection,
    link,
    pages,
    option_state,
    screen
}
