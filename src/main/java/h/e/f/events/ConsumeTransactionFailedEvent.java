/*
 * Failure event named ESConsumeTransactionFailed: BillingErrorEvent puts the error code and
 * description into params, and each constructor then adds the product id under the shared
 * productId key.
 */
package h.e.f.events;

import h.e.f.exception.BillingException;

import org.jetbrains.annotations.NotNull;

public final class ConsumeTransactionFailedEvent extends BillingErrorEvent {
    public ConsumeTransactionFailedEvent(@NotNull String productId, int errorCode) {
        super("ESConsumeTransactionFailed", errorCode);
        getParams().put(companion.getProductIdKey(), productId);
    }

    public ConsumeTransactionFailedEvent(@NotNull String productId, @NotNull BillingException error) {
        super("ESConsumeTransactionFailed", error);
        getParams().put(companion.getProductIdKey(), productId);
    }
}
