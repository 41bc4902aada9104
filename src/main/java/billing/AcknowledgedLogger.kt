/*
 * Logs each successful acknowledgement result at debug level; a null result prints as "null".
 */
package billing

import h.e.f.module.BillingModule
import io.reactivex.functions.Consumer

object AcknowledgedLogger : Consumer<String> {
    override fun accept(result: String?) {
        BillingModule.INSTANCE.debug("Acknowledged: $result")
    }
}
