/*
 * Logs the message of a failed config update at debug level and does nothing else with the error.
 */
package analytics.eventconfig

import h.e.c.logging.AnalyticsModule
import io.reactivex.functions.Consumer

internal object ConfigErrorLogger: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AnalyticsModule.instance.debug("[EventInfoConfig] Config wasn't updated: ${t.message}")
    }
}
