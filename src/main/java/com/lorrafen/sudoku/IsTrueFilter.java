/*
 * Filter that lets through only true values; MainGame uses it to wait until consent is granted.
 */
package com.lorrafen.sudoku;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.Nullable;

public final class IsTrueFilter<T> implements Predicate<Boolean> {
    public static final IsTrueFilter INSTANCE = new IsTrueFilter();
    
    @Override
    public final boolean test(@Nullable Boolean it) {
        return it;
    }
}
