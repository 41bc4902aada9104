package app.ads.interstitial.controller;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to an Rx {@link Consumer}.
 */
public final class ActionConsumer<T> implements Consumer<T> {
    public final Function1 action;

    @Override
    public final void accept(T data) {
        // The function's return value is discarded. Exceptions it throws propagate to Rx.
        this.action.invoke(data);
    }

    public ActionConsumer(Function1 action) {
        this.action = action;
    }
}
