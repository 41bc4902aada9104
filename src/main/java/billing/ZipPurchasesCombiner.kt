/*
 * Concatenates the in-app and subscription purchase lists from queryAllPurchases into one new
 * list, in-app first.
 */
package billing

import com.android.billingclient.api.Purchase
import io.reactivex.functions.BiFunction

object ZipPurchasesCombiner: BiFunction<List<Purchase>, List<Purchase>, List<Purchase>> {
    override fun apply(t1: List<Purchase>, t2: List<Purchase>): List<Purchase> {
        return t1 + t2
    }
}
