/*
 * Stateless predicate, shared through INSTANCE, that passes only lifecycle pairs whose first
 * element equals 202; the paired activity is not looked at.
 */
package app.lifecycle.fragment;

import android.app.Activity;

import io.reactivex.functions.Predicate;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class DestroyedFilter<T> implements Predicate {
    public static final DestroyedFilter INSTANCE = new DestroyedFilter<>();

    // 202 is the destroyed event
    public final boolean test(@NotNull Pair<Integer, ? extends Activity> pair) {
        return pair.getFirst().intValue() == 202;
    }

    @Override
    public boolean test(Object o) {
        // Elements that are not Pairs make this cast throw ClassCastException.
        return test((Pair) o);
    }
}
