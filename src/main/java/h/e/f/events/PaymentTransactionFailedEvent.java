/*
 * Failure event named ESPaymentTransactionFailed. The code-only constructor adds no product id,
 * while the exception constructor adds it under the shared productId key.
 */
package h.e.f.events;

import h.e.f.exception.BillingException;

import org.jetbrains.annotations.NotNull;

public final class PaymentTransactionFailedEvent extends BillingErrorEvent {

    public PaymentTransactionFailedEvent(int errorCode) {
        super("ESPaymentTransactionFailed", errorCode);
    }

    public PaymentTransactionFailedEvent(@NotNull String productId, @NotNull BillingException error) {
        super("ESPaymentTransactionFailed", error);
        getParams().put(companion.getProductIdKey(), productId);
    }
}
