package analytics.eventconfig

import h.e.c.logging.AnalyticsModule
import app.consentinfo.ConnectionManager
import io.reactivex.functions.Function
import j.b.u

internal class SessionStartHandler(private val connectionManager: ConnectionManager) : Function<Int, u<out Boolean>> {
    override fun apply(it: Int): u<out Boolean> {
        AnalyticsModule.instance.info("[EventInfoConfig] Session started")
        // Only true connectivity values pass, so the fetch waits until the device reports a
        // connection.
        return connectionManager.observeConnectivity().J(TruthyFilter).D0(1)
    }
}
