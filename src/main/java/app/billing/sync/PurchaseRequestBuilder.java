/*
 * Fills an analytics event with billing data: each product or purchase is turned into a JSON
 * object from its original JSON, and these are gathered into one array stored under the given key.
 * Every put method returns this, so calls can be chained.
 */
package app.billing.sync;

import com.android.billingclient.api.Purchase;
import com.lorrafen.billing.entity.ProductInfo;

import app.sdk.unity.AnalyticsEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PurchaseRequestBuilder extends AnalyticsEvent {

    public PurchaseRequestBuilder(String name) {
        super(name);
    }

    /**
     * An empty list still stores an empty array under the key.
     */
    public AnalyticsEvent putProducts(String key, List<ProductInfo> list) {
        JSONArray array = new JSONArray();
        for (ProductInfo product : list) {
            array.put(toJsonObject(product.getOriginalJson()));
        }
        putParam(key, array);
        return this;
    }

    public AnalyticsEvent putPurchase(String key, final Purchase purchase) {
        // Wraps the single purchase in a one-element list so that putPurchase reuses the array
        // logic of putPurchases.
        List<Purchase> list = new ArrayList<Purchase>() {{
            add(purchase);
        }};
        return putPurchases(key, list);
    }

    public AnalyticsEvent putPurchases(String key, List<Purchase> list) {
        JSONArray array = new JSONArray();
        for (Purchase purchase : list) {
            array.put(toJsonObject(purchase.getOriginalJson()));
        }
        putParam(key, array);
        return this;
    }
}
