package analytics.eventconfig

import app.lifecycle.session.Session
import io.reactivex.functions.Function
import j.b.u

/**
 * Turns each session into its stream of state codes for ActiveStateFilter.
 */
internal object SessionStateMapper : Function<Session, u<out Int>> {
    override fun apply(session: Session): u<out Int>{
        return session.observeState()
    }
}
