package app.billing.client;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import org.jetbrains.annotations.NotNull;

/**
 * Creates {@link BillingClient} connections.
 *
 * Consumers can terminate the connection created from {@link #create} by cancelling the subscription.
 */
public final class BillingClientFactory {
    public static final BillingClientFactory INSTANCE = new BillingClientFactory();

    /**
     * Create an individual connection with the provided {@link PurchasesUpdatedListener}.
     *
     * @param listener The listener that will be updated with new purchases.
     */
    @NotNull
    public final Flowable<BillingClient> create(@NotNull Context context, @NotNull PurchasesUpdatedListener listener) {
        // Each call gets its own connector and so its own client. Subscribers of one returned
        // Flowable share a single connection.
        ClientConnector connector = new ClientConnector(context, listener);
        // doOnError sits after the sharing step, so a failure is logged once for each subscriber
        // that receives it.
        return Flowable.create(new SubscribeAdapter<>(connector), BackpressureStrategy.LATEST)
                .compose(new SharedStreamTransformer<BillingClient>())
                .doOnError(LogErrorConsumer.INSTANCE);
    }
}
