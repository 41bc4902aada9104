/*
 * Logs a warning when the client stream fails during init; the throwable's details are dropped.
 */
package billing

import h.e.f.module.BillingModule
import io.reactivex.functions.Consumer

object InitErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        BillingModule.INSTANCE.warning("clientFlowable init error")
    }
}
