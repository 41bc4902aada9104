/*
 * Predicate that passes only lifecycle pairs whose activity is the exact instance given at
 * construction; it compares by identity, so another instance of the same activity class never
 * matches.
 */
package app.lifecycle.fragment;

import android.app.Activity;

import io.reactivex.functions.Predicate;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class ActivityMatcher<T> implements Predicate {
    public final androidx.fragment.app.FragmentActivity activity;

    public ActivityMatcher(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
    }

    public final boolean test(@NotNull Pair<Integer, ? extends Activity> pair) {
        return pair.getSecond() == this.activity;
    }

    @Override
    public boolean test(Object o) {
        // The raw RxJava entry point casts each element to Pair, so the stream must carry Pairs.
        return test((Pair) o);
    }
}
