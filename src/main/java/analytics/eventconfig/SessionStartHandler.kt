/*
 * Ignores the incoming state, logs a session start and returns the first true connectivity
 * emission, so downstream steps wait until connectivity is reported.
 */
package analytics.eventconfig

import h.e.c.logging.AnalyticsModule
import app.consentinfo.ConnectionManager
import io.reactivex.functions.Function
import io.reactivex.ObservableSource

internal class SessionStartHandler(private val connectionManager: ConnectionManager) : Function<Int, ObservableSource<out Boolean>> {
    override fun apply(it: Int): ObservableSource<out Boolean> {
        AnalyticsModule.instance.info("[EventInfoConfig] Session started")
        return connectionManager.observeConnectivity().filter(TruthyFilter).take(1)
    }
}
