/*
 * Acknowledges a purchase as a single-shot Flowable. toFlowable stores the client and wraps this
 * request; on subscription the acknowledgement is sent, and its asynchronous result becomes either
 * the purchase token followed by completion, or a BillingException.
 */
package app.billing.request;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;

import h.e.f.exception.BillingException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import org.jetbrains.annotations.NotNull;

public final class AcknowledgePurchase extends BillingRequest<String> {
    public final AcknowledgePurchaseParams params;

    public AcknowledgePurchase(@NotNull AcknowledgePurchaseParams params) {
        this.params = params;
    }

    @Override
    public void subscribe(@NotNull FlowableEmitter<String> emitter) throws Exception {
        BillingClient clientObj = getClient();
        if (clientObj == null) {
            // Subscribing with no client, never set or cleared by dispose, throws; Flowable.create
            // passes that to the subscriber as an error.
            throw new IllegalArgumentException("Required value was null.");
        }
        clientObj.acknowledgePurchase(params, billingResult -> {
            // A result arriving after cancellation is dropped without emitting anything.
            if (emitter.isCancelled()) {
                return;
            }
            int responseCode = billingResult.getResponseCode();
            if (isSuccess(responseCode)) {
                // The token comes from the params, letting callers tell which purchase was
                // acknowledged.
                emitter.onNext(params.getPurchaseToken());
                emitter.onComplete();
            } else {
                emitter.onError(BillingException.companion.createFromCode(responseCode));
            }
        });
    }

    @NotNull
    public Flowable<String> toFlowable(@NotNull BillingClient billingClient) {
        // The client is kept on this object, so a later toFlowable call replaces it for every
        // Flowable built from this request.
        setClient(billingClient);
        return Flowable.create(this, BackpressureStrategy.LATEST);
    }
}
