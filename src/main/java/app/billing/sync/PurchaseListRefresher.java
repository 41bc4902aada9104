/*
 * Acts as an RxJava pass-through step: it gives the purchase list to the plugin's cache call, then
 * emits the same list downstream.
 */
package app.billing.sync;

import com.lorrafen.billing.unity.BillingPlugin;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Passes the list to BillingPlugin.getPurchasesCache and returns it unchanged.
 */
public final class PurchaseListRefresher implements Function {

    /**
     * Stateless, so a single shared instance is enough.
     */
    public static final PurchaseListRefresher INSTANCE = new PurchaseListRefresher();

    @Override
    public final Object apply(Object value) throws Exception {
        // A non-List value fails the cast and surfaces as a stream error.
        List purchases = (List) value;
        BillingPlugin.getPurchasesCache(purchases);
        return purchases;
    }
}
