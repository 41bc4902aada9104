/*
 * Success event named ESPaymentTransactionFinished; PurchaseEvent fills params with the product
 * id, purchase time and order id.
 */
package h.e.f.events;

import com.android.billingclient.api.Purchase;

import org.jetbrains.annotations.NotNull;

public final class PaymentTransactionFinishedEvent extends PurchaseEvent {

    public PaymentTransactionFinishedEvent(@NotNull Purchase purchase) {
        super("ESPaymentTransactionFinished", purchase);
    }
}
