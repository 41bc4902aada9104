/*
 * Logs failures of the combined advertising-ID and Firebase-ID lookup. Only the exception's
 * localized message is logged, as a format argument, without the stack trace.
 */
package com.lorrafen.sudoku;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class UserIdentifierErrorConsumer<T> implements Consumer<Throwable> {
    public static final UserIdentifierErrorConsumer INSTANCE = new UserIdentifierErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        Object[] args = new Object[]{it.getLocalizedMessage()};
        Timber.e("Error on setUserIdentifier %s", args);
    }
}
