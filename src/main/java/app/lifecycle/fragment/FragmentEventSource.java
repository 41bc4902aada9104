package app.lifecycle.fragment;

import androidx.fragment.app.Fragment;

import j.b.r;

import k.j_2;

import org.jetbrains.annotations.NotNull;

public interface FragmentEventSource {

    /**
     * Yields (event code, fragment) pairs for the fragments of the given activity.
     */
    @NotNull
    r<j_2<Integer, Fragment>> observeFragments(@NotNull g.o.a.c activity);
}
