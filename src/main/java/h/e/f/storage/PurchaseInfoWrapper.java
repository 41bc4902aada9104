package h.e.f.storage;

import app.billing.message.CachedPurchase;

import com.android.billingclient.api.Purchase;

import k.x.c.l_2;
import k.x.d.j_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Turns each Purchase into a CachedPurchase through the factory given to the constructor. The
 * result may be null.
 */
public final class PurchaseInfoWrapper extends j_2 implements l_2<Purchase, CachedPurchase> {
    @Override
    @Nullable
    public final CachedPurchase invoke(@NotNull Purchase p1) {
        return ((CachedPurchase.PurchaseFactory) b_3).fromPurchase(p1);
    }

    public PurchaseInfoWrapper(CachedPurchase.PurchaseFactory receiver) {
        // The name and signature strings only describe the target; invoke calls fromPurchase.
        super(1, receiver, CachedPurchase.PurchaseFactory.class, "wrap",
                "wrap(Lcom/android/billingclient/api/Purchase;)Lcom/lorrafen/billing/entity/PurchaseInfo;", 0);
    }
}
