package app.lifecycle.fragment;

import android.app.Activity;

import j.b.g0.l_2;

import k.j_2;

import org.jetbrains.annotations.NotNull;

public final class ActivityMatcher<T> implements l_2 {
    public final g.o.a.c activity;

    public ActivityMatcher(g.o.a.c activity) {
        this.activity = activity;
    }

    /**
     * Compares by reference, so only this exact activity instance matches, not another of the same
     * class.
     */
    public final boolean test(@NotNull j_2<Integer, ? extends Activity> pair) {
        return pair.l() == this.activity;
    }

    @Override
    public boolean test(Object o) {
        return test((j_2) o);
    }
}
