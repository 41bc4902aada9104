/*
 * Passes only purchases in PURCHASED state; any other state, such as pending, is not acknowledged.
 */
package billing

import com.android.billingclient.api.Purchase
import io.reactivex.functions.Predicate

object PurchasedFilter : Predicate<Purchase> {
    override fun test(t: Purchase): Boolean {
        return t.purchaseState == Purchase.PurchaseState.PURCHASED
    }
}
