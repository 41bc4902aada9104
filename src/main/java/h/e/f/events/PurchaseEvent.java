/*
 * Base for events tied to one Purchase: keeps the purchase and copies three of its fields into the
 * string params.
 */
package h.e.f.events;

import com.android.billingclient.api.Purchase;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Extension of the base event with purchase details.
 */
public abstract class PurchaseEvent extends BillingEvent {

    @NotNull
    public final Purchase purchase;

    public PurchaseEvent(@NotNull String name, @NotNull Purchase purchase) {
        super(name);
        this.purchase = purchase;
        Map<String, String> params = getParams();
        // Only the first SKU is stored; an empty SKU list makes get(0) throw here.
        params.put(companion.getProductIdKey(), purchase.getSkus().get(0));
        // The long is stored as its decimal string, e.g. 1700000000000 becomes "1700000000000".
        params.put("purchaseTime", String.valueOf(purchase.getPurchaseTime()));
        params.put("orderId", purchase.getOrderId());
    }

    @NotNull
    public final Purchase getPurchase() {
        return purchase;
    }
}
