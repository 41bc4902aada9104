/*
 * Joins connection state queries and request sending into one type.
 */
package ets.connection;

public interface EtsConnection extends ConnectionState, RequestSender {
}
