/*
 * Maps each Session to its own state stream. A flatMap over sessions therefore merges every
 * session's integer states into one stream for the completion filter.
 */
package com.lorrafen.sudoku;

import io.reactivex.functions.Function;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import app.lifecycle.session.Session;

public final class ProgressStreamMapper<T, R> implements Function<Session, Observable<Integer>> {
    public static final ProgressStreamMapper INSTANCE = new ProgressStreamMapper();

    @Override
    @NotNull
    public final Observable<Integer> apply(@NotNull Session it) {
        return it.observeState();
    }
}
