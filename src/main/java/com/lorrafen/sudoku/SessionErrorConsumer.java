/*
 * Logs at error level any failure in the session-state stream; MainGame attaches its single
 * instance with doOnError.
 */
package com.lorrafen.sudoku;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class SessionErrorConsumer<T> implements Consumer<Throwable> {
    public static final SessionErrorConsumer INSTANCE = new SessionErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        Timber.e(it, "Error on Session state monitoring");
    }
}
