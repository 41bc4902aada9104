/*
 * Acts as a pass-through step in an RxJava chain: it reports the purchase list as a side effect
 * and hands the same list on downstream.
 */
package app.billing.sync;

import com.lorrafen.billing.unity.BillingPlugin;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Passes the list to BillingPlugin.onPurchasesListUpdated and returns it unchanged.
 */
public final class PurchaseListForwarder implements Function {

    /**
     * Shared stateless instance, so one object can serve every chain.
     */
    public static final PurchaseListForwarder INSTANCE = new PurchaseListForwarder();

    @Override
    public final Object apply(Object value) throws Exception {
        // A value that is not a List throws ClassCastException here, which RxJava delivers as an
        // error.
        List purchases = (List) value;
        BillingPlugin.onPurchasesListUpdated(purchases);
        return purchases;
    }
}
