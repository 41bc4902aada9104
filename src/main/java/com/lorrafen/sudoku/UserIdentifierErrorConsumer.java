package com.lorrafen.sudoku;

import io.reactivex.functions.Consumer;

import o.a.a;

/**
 * Logs only the localized message, so the stack trace is not kept. The message itself may be null.
 */
public final class UserIdentifierErrorConsumer<T> implements Consumer<Throwable> {
    public static final UserIdentifierErrorConsumer INSTANCE = new UserIdentifierErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        Object[] args = new Object[]{it.getLocalizedMessage()};
        a.b("Error on setUserIdentifier %s", args);
    }
}
