/*
 * Fetches SKU details for the stored params as a single-shot Flowable. Each subscription queries
 * through the stored client and emits the returned list and then completes, or fails with a
 * BillingException built from the response code.
 */
package app.billing.request;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import h.e.f.exception.BillingException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SkuDetailsRequest extends BillingRequest<List<SkuDetails>> {
    public final SkuDetailsParams params;

    public SkuDetailsRequest(@NotNull SkuDetailsParams params) {
        this.params = params;
    }

    @Override
    public void subscribe(@NotNull FlowableEmitter<List<SkuDetails>> emitter) throws Exception {
        BillingClient clientObj = getClient();
        if (clientObj == null) {
            // A missing client surfaces to the subscriber as an error, because Flowable.create
            // catches what subscribe throws.
            throw new IllegalArgumentException("Required value was null.");
        }
        clientObj.querySkuDetailsAsync(params, (billingResult, skuDetails) -> {
            if (emitter.isCancelled()) {
                return;
            }
            // A null list counts as failure even with an OK code, and the exception is then built
            // from that OK code.
            if (!isSuccess(billingResult.getResponseCode()) || skuDetails == null) {
                emitter.onError(BillingException.companion.createFromCode(billingResult.getResponseCode()));
                return;
            }
            // An empty but non-null list is emitted as a normal result.
            emitter.onNext(skuDetails);
            emitter.onComplete();
        });
    }

    @NotNull
    public Flowable<List<SkuDetails>> toFlowable(@NotNull BillingClient billingClient) {
        // The client is stored on the request, so it must be set before the returned Flowable is
        // subscribed.
        setClient(billingClient);
        return Flowable.create(this, BackpressureStrategy.LATEST);
    }
}
