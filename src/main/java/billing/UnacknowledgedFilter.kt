/*
 * Keeps only purchases not yet acknowledged, so acknowledgement is not requested for them again.
 */
package billing

import com.android.billingclient.api.Purchase
import io.reactivex.functions.Predicate

object UnacknowledgedFilter : Predicate<Purchase> {
    override fun test(t: Purchase): Boolean {
        return !t.isAcknowledged
    }
}
