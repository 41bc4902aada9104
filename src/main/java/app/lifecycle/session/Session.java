package app.lifecycle.session;

import j.b.r;

import org.jetbrains.annotations.NotNull;

/**
 * This class represents current user session.
 */
public interface Session {

    /**
     * Returns current session id.
     */
    int getId();

    /**
     * Returns current session state.
     */
    int getState();

    /**
     * Returns observable with session state.
     */
    @NotNull
    r<Integer> observeState();
}
