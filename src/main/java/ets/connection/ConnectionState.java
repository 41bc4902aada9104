/*
 * Read-only view of connectivity: the network type, whether the event server is reachable, and
 * streams of changes to both.
 */
package ets.connection;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface ConnectionState {

    boolean isServerAvailable();

    @NotNull
    String getConnectionType();

    @NotNull
    Observable<Boolean> observeServerAvailability();

    @NotNull
    Observable<Boolean> observeConnectionChanges();
}
