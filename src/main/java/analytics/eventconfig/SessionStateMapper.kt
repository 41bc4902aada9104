/*
 * Flattens each session into its stream of integer states so the states can be filtered
 * downstream.
 */
package analytics.eventconfig

import app.lifecycle.session.Session
import io.reactivex.functions.Function
import io.reactivex.ObservableSource

internal object SessionStateMapper : Function<Session, ObservableSource<out Int>> {
    override fun apply(session: Session): ObservableSource<out Int>{
        return session.observeState()
    }
}
