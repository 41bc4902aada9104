/*
 * Builds a Play Billing client when a Flowable emitter is subscribed, starts its connection, and
 * turns the setup result into a stream event: the ready client on success, a BillingException on
 * failure, and completion on disconnect. Cancelling the subscription ends the connection if the
 * client is ready. invoke lets the class act as the Kotlin function that SubscribeAdapter hands
 * each new emitter.
 */
package app.billing.client;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import h.e.f.exception.BillingException;

import io.reactivex.FlowableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Connects a new {@link BillingClient} to Play Store once the subscription is triggered.
 *
 * @see BillingClientFactory#create
 */
public final class ClientConnector implements Function1<FlowableEmitter<BillingClient>, Unit> {
    public final Context context;
    public final PurchasesUpdatedListener listener;

    public ClientConnector(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void connect(@NotNull FlowableEmitter<BillingClient> emitter) {
        // A new client is built on every call, so each upstream subscription gets its own
        // connection that reports to the shared purchases listener.
        BillingClient client = BillingClient.newBuilder(context)
                .setListener(listener)
                .enablePendingPurchases()
                .build();

        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NotNull BillingResult billingResult) {
                // Setup can finish after the subscriber has cancelled; the client is then closed
                // here, since emitting to a cancelled emitter would deliver nothing.
                if (emitter.isCancelled()) {
                    if (client.isReady()) {
                        client.endConnection();
                    }
                    return;
                }

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    emitter.onNext(client);
                } else {
                    // Any non-OK code, for example SERVICE_UNAVAILABLE, ends the stream with an
                    // error built from that code.
                    emitter.onError(BillingException.companion.createFromCode(billingResult.getResponseCode()));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect completes the stream rather than failing it.
                if (!emitter.isCancelled()) {
                    emitter.onComplete();
                }
            }
        });

        // Runs when the subscriber cancels, closing the connection only if setup had made the
        // client ready.
        emitter.setCancellable(() -> {
            if (client.isReady()) {
                client.endConnection();
            }
        });
    }

    @Override
    public Unit invoke(FlowableEmitter<BillingClient> emitter) {
        connect(emitter);
        return Unit.INSTANCE;
    }
}
