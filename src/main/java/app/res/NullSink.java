/*
 * Provides a static method that accepts any value and does nothing.
 */
package app.res;

public final class NullSink {

    public static void ignore(Object value) {
    }
}
