/*
 * Declares an enum with one constant, connection, used as a typed identifier.
 */
package app.analytics;

public enum ConnectionEvent {
    connection
}
