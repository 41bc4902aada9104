/*
 * Consumes a purchase by token as a single-shot Flowable. Each subscription builds ConsumeParams
 * from the stored token, calls consumeAsync on the stored client, and then either emits the
 * response code and completes, or fails with a BillingException built from the code.
 */
package app.billing.request;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;

import h.e.f.exception.BillingException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import org.jetbrains.annotations.NotNull;

public final class ConsumePurchase extends BillingRequest<Integer> {
    public final String token;

    public ConsumePurchase(@NotNull String token) {
        this.token = token;
    }

    @Override
    public void subscribe(@NotNull FlowableEmitter<Integer> emitter) throws Exception {
        // Params are rebuilt on every subscription, before the client is checked.
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(token).build();
        BillingClient clientObj = getClient();
        if (clientObj == null) {
            // With no client set, the exception reaches the subscriber as an error through
            // Flowable.create.
            throw new IllegalArgumentException("Required value was null.");
        }
        // The token passed to the callback is ignored; the value emitted is the response code,
        // which is always OK when anything is emitted.
        clientObj.consumeAsync(params, (billingResult, purchaseToken) -> {
            if (emitter.isCancelled()) {
                return;
            }
            int responseCode = billingResult.getResponseCode();
            if (isSuccess(responseCode)) {
                emitter.onNext(responseCode);
                emitter.onComplete();
            } else {
                emitter.onError(BillingException.companion.createFromCode(responseCode));
            }
        });
    }

    @NotNull
    public Flowable<Integer> toFlowable(@NotNull BillingClient billingClient) {
        // Setting the client here makes it the client for every later subscription to any Flowable
        // made from this request.
        setClient(billingClient);
        return Flowable.create(this, BackpressureStrategy.LATEST);
    }
}
