/*
 * Declares an enum with one constant, ad_count, used as a typed counter name.
 */
package app.analytics;

public enum CounterKey {
    ad_count
}
