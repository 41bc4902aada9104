/*
 * Builds billing flow params from one ProductInfo, passed directly as the sku details, so
 * purchaseProduct can launch the purchase for it.
 */
package billing

import com.android.billingclient.api.BillingFlowParams
import com.lorrafen.billing.entity.ProductInfo
import io.reactivex.functions.Function

object BillingFlowParamsMapper : Function<ProductInfo, BillingFlowParams> {
    override fun apply(productInfo: ProductInfo): BillingFlowParams {
        return BillingFlowParams.newBuilder()
            .setSkuDetails(productInfo)
            .build()
    }
}
