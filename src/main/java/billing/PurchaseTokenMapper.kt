/*
 * Turns a purchase into a ConsumePurchase request that carries only its token, for consumeProduct
 * to run against the client.
 */
package billing

import app.billing.request.ConsumePurchase
import com.android.billingclient.api.Purchase
import io.reactivex.functions.Function

internal object PurchaseTokenMapper: Function<Purchase, ConsumePurchase> {

    override fun apply(t: Purchase): ConsumePurchase {
        return ConsumePurchase(t.purchaseToken)
    }
}
