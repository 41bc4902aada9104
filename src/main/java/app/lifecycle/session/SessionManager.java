package app.lifecycle.session;

import io.reactivex.Observable;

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
    Observable<Session> observeSession();

    /**
     * Returns observable with current session state. Possible values: true, false
     */
    @NotNull
    Observable<Boolean> observeActive();
}
