/*
 * Wraps a Kotlin function so it can be passed to Flowable.create; each subscription calls the
 * function with its emitter and ignores its return value.
 */
package app.billing.client;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Adapts a Kotlin function to {@link FlowableOnSubscribe}.
 */
public final class SubscribeAdapter<T> implements FlowableOnSubscribe<T> {

    public final Function1<FlowableEmitter<T>, ?> action;

    public SubscribeAdapter(Function1<FlowableEmitter<T>, ?> action) {
        this.action = action;
    }

    @Override
    public final void subscribe(@NotNull FlowableEmitter<T> emitter) {
        // Runs once per subscriber; anything thrown here is caught by Flowable.create and sent to
        // the emitter as an error.
        action.invoke(emitter);
    }
}
