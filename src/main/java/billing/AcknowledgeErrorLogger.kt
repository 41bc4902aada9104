/*
 * Logs a failed purchase acknowledgement as a warning, with only the error's message and no stack
 * trace.
 */
package billing

import h.e.f.module.BillingModule
import io.reactivex.functions.Consumer

object AcknowledgeErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        BillingModule.INSTANCE.warning("Error on purchase acknowledge: ${error.message}")
    }
}
