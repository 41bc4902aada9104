/*
 * Base for one-shot billing calls used as Flowable sources; subclasses read the client set by
 * setClient when they are subscribed. Disposal only clears the client, so isDisposed is true
 * whenever no client is held, including before setClient is first called.
 */
package app.billing.request;

import com.android.billingclient.api.BillingClient;

import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.Nullable;

public abstract class BillingRequest<T> implements FlowableOnSubscribe<T>, Disposable {
    @Nullable
    public BillingClient client;

    @Nullable
    public final BillingClient getClient() {
        return client;
    }

    public final void setClient(@Nullable BillingClient client) {
        this.client = client;
    }

    @Override
    public void dispose() {
        client = null;
    }

    @Override
    public boolean isDisposed() {
        return client == null;
    }

    /**
     * Only BillingResponseCode.OK counts as success; every other code is treated as failure.
     */
    public final boolean isSuccess(int responseCode) {
        return responseCode == BillingClient.BillingResponseCode.OK;
    }
}
