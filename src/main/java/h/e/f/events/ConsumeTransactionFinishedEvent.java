/*
 * Success event named ESConsumeTransactionFinished; PurchaseEvent copies the product id, purchase
 * time and order id into params.
 */
package h.e.f.events;

import com.android.billingclient.api.Purchase;

import org.jetbrains.annotations.NotNull;

public final class ConsumeTransactionFinishedEvent extends PurchaseEvent {

    public ConsumeTransactionFinishedEvent(@NotNull Purchase purchase) {
        super("ESConsumeTransactionFinished", purchase);
    }
}
