package app.adblock;

import io.reactivex.functions.BiFunction;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation of [BiFunction] combining the session state and the MoPub flag
 * into a possible Ad Block detection.
 * Returns true only if the session state is 102 and the flag is false.
 */
public final class ConnectionStateCombiner implements BiFunction<Integer, Boolean, Boolean> {

    /**
     * Stateless, so one shared instance serves all checkers.
     */
    public static final ConnectionStateCombiner INSTANCE = new ConnectionStateCombiner();

    @NotNull
    public final Boolean invoke(int state, boolean isConnected) {
        return state == 102 && !isConnected;
    }

    @Override
    public Boolean apply(Integer state, Boolean isConnected) {
        // Both arguments are unboxed, so a null state or flag throws NullPointerException.
        return invoke(state.intValue(), isConnected);
    }
}
