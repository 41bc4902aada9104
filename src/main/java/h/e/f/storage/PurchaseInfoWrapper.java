/*
 * Kotlin Function1 that turns a Purchase into a CachedPurchase by calling fromPurchase on the held
 * CachedPurchase.Companion; syncHistory wraps it in FunctionAdapter to convert each purchase of an
 * update.
 */
package h.e.f.storage;

import app.billing.message.CachedPurchase;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurchaseInfoWrapper implements Function1<Purchase, CachedPurchase> {
    private final Object receiver;
    @Override
    @Nullable
    public final CachedPurchase invoke(@NotNull Purchase p1) {
        return ((CachedPurchase.Companion) receiver).fromPurchase(p1);
    }

    public PurchaseInfoWrapper(CachedPurchase.Companion receiver) {
        this.receiver = receiver;
    }
}
