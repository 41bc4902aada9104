/*
 * Contract for getting a stream of (event code, fragment) pairs for the fragments of one activity.
 */
package app.lifecycle.fragment;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface FragmentEventSource {

    @NotNull
    Observable<Pair<Integer, Fragment>> observeFragments(@NotNull androidx.fragment.app.FragmentActivity activity);
}
