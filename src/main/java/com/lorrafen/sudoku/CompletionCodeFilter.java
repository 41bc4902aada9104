/*
 * Predicate that passes through only stream values equal to 101; MainGame uses it to react to that
 * one session state.
 */
package com.lorrafen.sudoku;

import io.reactivex.functions.Predicate;

public final class CompletionCodeFilter<T> implements Predicate<Integer> {
    public static final CompletionCodeFilter INSTANCE = new CompletionCodeFilter();

    @Override
    public boolean test(Integer code) {
        return isDone(code.intValue());
    }

    public final boolean isDone(int code) {
        return code == 101;
    }
}
