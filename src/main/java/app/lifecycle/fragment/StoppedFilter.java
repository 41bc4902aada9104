package app.lifecycle.fragment;

import android.app.Activity;

import io.reactivex.functions.Predicate;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless, so one shared instance serves every chain.
 */
public final class StoppedFilter<T> implements Predicate {
    public static final StoppedFilter INSTANCE = new StoppedFilter<>();

    // 202 is the stopped event
    public final boolean test(@NotNull Pair<Integer, ? extends Activity> pair) {
        return pair.getFirst().intValue() == 202;
    }

    /**
     * The cast is unchecked, so a non-pair argument throws ClassCastException.
     */
    @Override
    public boolean test(Object o) {
        return test((Pair) o);
    }
}
