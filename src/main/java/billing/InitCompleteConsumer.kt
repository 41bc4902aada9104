/*
 * Logs at debug level each billing client the init subscription receives; the client itself is not
 * used.
 */
package billing

import h.e.f.module.BillingModule
import com.android.billingclient.api.BillingClient
import io.reactivex.functions.Consumer

object InitCompleteConsumer : Consumer<BillingClient> {
    override fun accept(result: BillingClient) {
        BillingModule.INSTANCE.debug("clientFlowable onComplete")
    }
}
