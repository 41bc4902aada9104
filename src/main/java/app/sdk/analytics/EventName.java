package app.sdk.analytics;

/**
 * Names of the analytics events the ads SDK sends itself; the constant name is the event name.
 */
public enum EventName {
    ad_count
}
