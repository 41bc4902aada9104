/*
 * Lets a sku details lookup result through only when it holds at least one entry.
 */
package billing

import com.android.billingclient.api.SkuDetails
import io.reactivex.functions.Predicate

object NonEmptySkuFilter: Predicate<List<SkuDetails>> {
    override fun test(t: List<SkuDetails>): Boolean {
        return t.isNotEmpty()
    }
}
