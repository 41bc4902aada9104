/*
 * Pairs an activity, held only weakly so it can be collected, with a mutable integer state that
 * defaults to 100.
 */
package activity.lifecycle

import android.app.Activity
import java.lang.ref.WeakReference

internal class StatefulActivity(activity: Activity, var state: Int = 100) {

    private val activityRef = WeakReference<Activity>(activity)
    /**
     * Captured up front so equals and hashCode keep working after the weak reference has been
     * cleared.
     */
    private val activityHash = activity.hashCode()

    fun getActivity(): Activity? {
        return activityRef.get()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != StatefulActivity::class.java) {
            return false
        }

        val otherRef = other as StatefulActivity
        return activityHash == otherRef.activityHash
    }

    override fun hashCode(): Int {
        return activityHash
    }
}
