package com.lorrafen.sudoku;

import io.reactivex.functions.Consumer;

import o.a.a;

/**
 * Receives errors from the session state stream and logs the throwable with a fixed message.
 */
public final class SessionErrorConsumer<T> implements Consumer<Throwable> {
    public static final SessionErrorConsumer INSTANCE = new SessionErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        a.d(it, "Error on Session state monitoring");
    }
}
