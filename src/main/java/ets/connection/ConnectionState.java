package ets.connection;

import j.b.r;

import org.jetbrains.annotations.NotNull;

public interface ConnectionState {

    /**
     * In ConnectionManager, false after a failed send until the backoff timer expires.
     */
    boolean isServerAvailable();

    @NotNull
    String getConnectionType();

    @NotNull
    r<Boolean> observeServerAvailability();

    @NotNull
    r<Boolean> observeConnectionChanges();
}
