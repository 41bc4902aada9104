/*
 * Single operation that sends a request and returns an integer result code.
 */
package ets.connection;

import org.jetbrains.annotations.NotNull;

public interface RequestSender {

    int sendRequest(@NotNull ConnectionRequest request);
}
