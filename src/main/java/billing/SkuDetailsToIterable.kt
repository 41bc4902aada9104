/*
 * Returns the same list as an Iterable, so flatMapIterable can emit each SkuDetails on its own.
 */
package billing

import com.android.billingclient.api.SkuDetails
import io.reactivex.functions.Function

object SkuDetailsToIterable : Function<List<SkuDetails>, Iterable<SkuDetails>> {
    override fun apply(t: List<SkuDetails>): Iterable<SkuDetails> {
        return t
    }
}
