/*
 * Wraps each SkuDetails from a lookup in its own ProductInfo, one per entry, for BillingManager's
 * product info methods.
 */
package billing

import com.android.billingclient.api.SkuDetails
import com.lorrafen.billing.entity.ProductInfo
import io.reactivex.functions.Function

object ProductInfoMapper: Function<SkuDetails, ProductInfo> {
    override fun apply(t: SkuDetails): ProductInfo {
        return ProductInfo(t)
    }
}
