package app.lifecycle.fragment;

import android.app.Activity;

import j.b.g0.l_2;

import k.j_2;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless, so one shared instance serves every chain.
 */
public final class StoppedFilter<T> implements l_2 {
    public static final StoppedFilter INSTANCE = new StoppedFilter<>();

    // 202 is the stopped event
    public final boolean test(@NotNull j_2<Integer, ? extends Activity> pair) {
        return pair.k().intValue() == 202;
    }

    /**
     * The cast is unchecked, so a non-pair argument throws ClassCastException.
     */
    @Override
    public boolean test(Object o) {
        return test((j_2) o);
    }
}
