package app.lanvitec.events;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

// Lets through only the session state with code 101
public final class Code101Predicate implements Predicate<Integer> {
    public static final Code101Predicate INSTANCE = new Code101Predicate();

    @Override
    public final boolean test(@NotNull Integer it) {
        // Compares the unboxed value, not Integer identity.
        return it.intValue() == 101;
    }
}
