/*
 * Builders implement this so their fluent setters can return the builder type T.
 */
package analytics.event;

public interface Builder<T> {
    T build();
}
