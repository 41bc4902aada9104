/*
 * Four outcomes an ad load can report: no fill, failure, no connection or ready.
 */
package app.analytics2;

public enum AdLoadResult {
    no_fill, fail, no_connection, ready
}
