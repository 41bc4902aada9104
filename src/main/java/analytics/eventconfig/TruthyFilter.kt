/*
 * Passes only true values, so consumers wait for reported connectivity.
 */
package analytics.eventconfig

import io.reactivex.functions.Predicate

internal object TruthyFilter: Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
