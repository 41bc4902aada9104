/*
 * Extends Purchase with a mutable acknowledged flag and a billing type taken from the raw JSON, so
 * purchases can be held and compared outside the billing client. Equality and hashing use only the
 * SKUs, order ID, package name and purchase token, so the same purchase parsed twice with a
 * different flag or signature compares equal. The Companion converts a Purchase and gives null
 * when parsing fails.
 */
package app.billing.message;

import androidx.core.util.ObjectsCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public final class CachedPurchase extends Purchase {
    public static final Companion Companion = new Companion();
    /**
     * Starts false unless the three-argument constructor passes true; acknowledge() sets it to
     * true.
     */
    public boolean acknowledged;
    @NotNull
    public final String billingType;

    public CachedPurchase(@NotNull Purchase purchase) throws JSONException {
        // Only the original JSON and signature are copied, so the new object's acknowledged flag
        // starts false.
        this(purchase.getOriginalJson(), purchase.getSignature());
    }

    public CachedPurchase(@NotNull String jsonPurchaseInfo, @NotNull String signature) throws JSONException {
        this(jsonPurchaseInfo, signature, false);
    }

    public CachedPurchase(@NotNull String jsonPurchaseInfo, @NotNull String signature, boolean acknowledgement)
            throws JSONException {
        super(jsonPurchaseInfo, signature);
        this.acknowledged = acknowledgement;
        // Only subscription purchases carry the "autoRenewing" field
        this.billingType = jsonPurchaseInfo.contains("autoRenewing")
                ? BillingClient.SkuType.SUBS
                : BillingClient.SkuType.INAPP;
    }

    @NotNull
    public final String getBillingType() {
        return billingType;
    }

    public final boolean getAcknowledged() {
        return acknowledged;
    }

    public final void acknowledge() {
        acknowledged = true;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check means a plain Purchase with the same fields is never equal to a
        // CachedPurchase.
        if (o != null && CachedPurchase.class == o.getClass()) {
            Purchase purchase = (CachedPurchase) o;
            return ObjectsCompat.equals(getSkus(), purchase.getSkus())
                    && ObjectsCompat.equals(getOrderId(), purchase.getOrderId())
                    && ObjectsCompat.equals(getPackageName(), purchase.getPackageName())
                    && ObjectsCompat.equals(getPurchaseToken(), purchase.getPurchaseToken());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so objects that are equal also share a
        // hash code.
        return ObjectsCompat.hash(super.getSkus(), super.getOrderId(), super.getPackageName(), super.getPurchaseToken());
    }

    public static final class Companion {
        private Companion() {
        }

        @Nullable
        public final CachedPurchase fromPurchase(@NotNull Purchase purchase) {
            CachedPurchase cachedPurchase = null;
            try {
                cachedPurchase = new CachedPurchase(purchase);
            } catch (JSONException e) {
            }
            return cachedPurchase;
        }
    }
}
