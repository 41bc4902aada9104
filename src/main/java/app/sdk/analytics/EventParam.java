package app.sdk.analytics;

/**
 * Parameter keys of the ads SDK's own events; the constant name is the key.
 */
public enum EventParam {
    connection
}
