package analytics.eventconfig

import io.reactivex.functions.Predicate

/**
 * All other state codes are dropped, so only session starts trigger a config fetch.
 */
internal object ActiveStateFilter: Predicate<Int> {
    override fun test(state: Int): Boolean {
        // state 101 marks a started session
        return state == 101
    }
}
