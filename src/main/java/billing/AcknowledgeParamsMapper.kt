/*
 * Wraps a purchase's token in acknowledgement params and then in an AcknowledgePurchase request,
 * which BillingManager runs against the billing client through toFlowable.
 */
package billing

import app.billing.request.AcknowledgePurchase
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import io.reactivex.functions.Function

object AcknowledgeParamsMapper : Function<Purchase, AcknowledgePurchase> {
    override fun apply(t: Purchase): AcknowledgePurchase {
        return AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(t.purchaseToken)
            .build()
            .let { params ->
                AcknowledgePurchase(params)
            }
    }
}
