/*
 * Bridges calls that pass a JSON string to the billing manager, and sends each result back as a
 * named message to the object whose name is held in unityObjectName. EasyStoreInit sets that name
 * and the log level, then sets up or looks up the BillingManager. It subscribes so that every
 * purchase-list update and every billing event is forwarded as it arrives. Load, AddProducts, Buy
 * and Consume each parse their own params and use BillingManager.getInstance(). buildProductTypes
 * turns the product lists into an id-to-type map, and toEventMessage turns events into outgoing
 * messages.
 */
package com.lorrafen.billing.unity;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import billing.BillingManager;
import h.e.f.events.BillingErrorEvent;
import h.e.f.events.BillingEvent;
import h.e.f.events.PurchaseEvent;
import h.e.f.exception.BillingException;
import h.e.f.module.BillingModule;
import app.billing.sync.PurchaseRequestBuilder;
import app.sdk.unity.AnalyticsEvent;
import app.sdk.unity.ForegroundActivityHolder;
import app.sdk.unity.JsonParams;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

public class BillingPlugin {

    /**
     * The subscriptions made in EasyStoreInit read this field each time they send, so a later
     * change of name applies to every later message.
     */
    public static String unityObjectName = "UnityBillingPlugin";

    public static void EasyStoreInit(final String data) {
        final JsonParams params = JsonParams.parse(data, "couldn't parse init params");
        if (params.has("unityObject")) {
            unityObjectName = params.getString("unityObject");
        }
        if (params.has("logs")) {
            // A "logs" value of true turns on all logging and false turns it off; without the key
            // the level stays as it was.
            final Level level = params.getBoolean("logs") ? Level.ALL : Level.OFF;
            BillingModule.INSTANCE.setLevel(level);
        }

        BillingManager billingManager;
        final Activity activity = ForegroundActivityHolder.getActivity();
        if (activity != null) {
            billingManager = BillingManager.initialize(activity.getApplicationContext(), params.getString("appKey"), buildProductTypes(params));
        } else {
            BillingModule.INSTANCE.warning("Could not init billing because UnityActivity doesn't exist");
            // With no foreground activity, init falls back to an existing manager. If getInstance
            // throws, init returns before subscribing, so no purchase or event messages will be
            // sent.
            try {
                billingManager = BillingManager.getInstance();
            } catch (Exception e) {
                return;
            }
        }

        // Sends purchase list updates.
        billingManager.getPurchases()
                .doOnNext(BillingPlugin::onPurchasesListUpdated)
                .subscribe();


        // Forwards billing events.
        billingManager
                .getEventStream()
                .doOnNext(event -> toEventMessage(event).send(unityObjectName))
                .subscribe();
    }

    /**
     * The ESUpdateTransactionsFinished message with the given purchase list.
     */
    public static AnalyticsEvent getPurchasesCache(final List<Purchase> list) {
        final PurchaseRequestBuilder message = new PurchaseRequestBuilder("ESUpdateTransactionsFinished");
        message.putPurchases("purchases", list);
        return message;
    }

    /**
     * Sends the current purchase list to Unity.
     */
    public static void onPurchasesListUpdated(final List<Purchase> list) {
        getPurchasesCache(list).send(unityObjectName);
    }

    /**
     * Maps every id listed under "consumable" or "nonconsumable" to "inapp", and every id under
     * "subs" to "subs"; the filter skips absent keys. Example: {"consumable":["a"],"subs":["b"]}
     * gives {a=inapp, b=subs}.
     */
    public static HashMap<String, String> buildProductTypes(final JsonParams params) {
        final HashMap<String, String> productTypes = new HashMap<>();
        Flowable.just("consumable", "nonconsumable")
                .filter(params::has)
                .map(params::getStringList)
                .flatMapIterable(list -> list)
                .doOnNext(it -> productTypes.put(it, "inapp"))
                .subscribe();
        // Runs after the in-app pass, and put overwrites, so an id listed both as in-app and under
        // "subs" ends up as "subs".
        Flowable.just("subs")
                .filter(params::has)
                .map(params::getStringList)
                .flatMapIterable(list -> list)
                .doOnNext(it -> productTypes.put(it, "subs"))
                .subscribe();

        return productTypes;
    }

    public static void EasyStoreLoad(final String data) {
        final JsonParams params = JsonParams.parse(data, "couldn't parse getProductInfo params");
        // A successful load sends ESProductsRequestFinished with the products. Any error becomes
        // an ESProductsRequestFailed error message through onErrorReturn, so a failure still
        // reaches the target object.
        BillingManager.getInstance()
                .getProductInfos(params.getStringList("productIds"))
                .<AnalyticsEvent>map(productInfos -> {
                    final PurchaseRequestBuilder message = new PurchaseRequestBuilder("ESProductsRequestFinished");
                    message.putProducts("products", productInfos);
                    return message;
                })
                .onErrorReturn(e -> toEventMessage(new BillingErrorEvent("ESProductsRequestFailed", BillingException.fromThrowable(e))))
                .doOnSuccess(c -> c.send(unityObjectName))
                .subscribe();
    }

    public static void EasyStoreAddProducts(final String data) {
        final JsonParams params = JsonParams.parse(data, "couldn't parse addProducts params");
        // Builds the map from the same keys that EasyStoreInit reads.
        BillingManager.getInstance().updateProducts(buildProductTypes(params));
    }

    public static void EasyStoreBuy(final String data) {
        final JsonParams params = JsonParams.parse(data, "couldn't parse buy params");
        final Activity activity = ForegroundActivityHolder.getActivity();
        // Without a foreground activity, the purchase is skipped and only a warning is logged.
        if (activity == null) {
            BillingModule.INSTANCE.warning("Could not buy because UnityActivity doesn't exist");
            return;
        }

        BillingManager.getInstance()
                .purchaseProduct(activity, params.getString("productId"))
                .onErrorComplete()
                .subscribe();
    }

    public static void EasyStoreConsume(final String data) {
        final JsonParams params = JsonParams.parse(data, "couldn't parse consume params");
        BillingManager.getInstance()
                .consumeProduct(params.getString("productId"))
                .onErrorComplete()
                .subscribe();
    }

    public static AnalyticsEvent toEventMessage(final BillingEvent event) {
        // A purchase event is sent with its single purchase under "purchases". Every other event
        // keeps its name and copies its params unchanged.
        if (event instanceof PurchaseEvent) {
            final PurchaseEvent purchaseEvent = (PurchaseEvent) event;
            final PurchaseRequestBuilder message = new PurchaseRequestBuilder(event.getName());
            message.putPurchase("purchases", purchaseEvent.getPurchase());
            return message;
        }
        final AnalyticsEvent builder = new PurchaseRequestBuilder(event.getName());
        builder.setParams(event.getParams());
        return builder;
    }

}
