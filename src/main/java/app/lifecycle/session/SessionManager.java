package app.lifecycle.session;

import j.b.r;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes the current session and its active flag, both as a value and as a stream.
 */
public interface SessionManager {

    /**
     * Checks if session is active.
     */
    boolean isActive();

    /**
     * Returns current user session.
     */
    @NotNull
    Session getSession();

    /**
     * Returns observable of current session.
     */
    @NotNull
    r<Session> observeSession();

    /**
     * Returns observable with current session state. Possible values: true, false
     */
    @NotNull
    r<Boolean> observeActive();
}
