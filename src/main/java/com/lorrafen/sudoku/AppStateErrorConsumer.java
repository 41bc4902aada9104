/*
 * Logs at error level through Timber any failure in the application visibility stream; MainGame
 * attaches its single shared instance with doOnError.
 */
package com.lorrafen.sudoku;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class AppStateErrorConsumer<T> implements Consumer<Throwable> {
    public static final AppStateErrorConsumer INSTANCE = new AppStateErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        Timber.e(it, "Error on Application state monitoring");
    }
}
