package app.lifecycle.session;

import io.reactivex.Observable;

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
    Observable<Integer> observeState();
}
