package app.billing.sync;

import com.lorrafen.billing.unity.BillingPlugin;

import j.b.g0.k_2;

import java.util.List;

/**
 * Passes the list to BillingPlugin.onPurchasesListUpdated and returns it unchanged.
 */
public final class PurchaseListForwarder implements k_2 {

    /**
     * A non-List value throws ClassCastException before the plugin call; the same list object is
     * returned.
     */
    public static final PurchaseListForwarder INSTANCE = new PurchaseListForwarder();

    @Override
    public final Object apply(Object value) throws Exception {
        List purchases = (List) value;
        BillingPlugin.onPurchasesListUpdated(purchases);
        return purchases;
    }
}
