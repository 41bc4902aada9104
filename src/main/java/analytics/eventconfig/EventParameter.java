/*
 * Column names of the event config CSV, looked up by constant name.
 */
package analytics.eventconfig;

public enum EventParameter {
    EVENT_NAME,
    GDPR,
    ADJUST_TOKEN,
    ADJUST,
    FACEBOOK,
    FIREBASE,
    AGGREGATE,
    ETS,
    IMMEDIATE,
    AD_EVENT
}
