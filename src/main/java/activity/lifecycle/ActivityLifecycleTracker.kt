/*
 * Receives lifecycle callbacks for every activity of the application once register is called; each
 * callback does nothing except onActivitySaveInstanceState, which forwards the activity to
 * notifyStateSaved.
 */
package activity.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

internal open class ActivityLifecycleTracker :
    Application.ActivityLifecycleCallbacks {

    fun register(context: Context) {
        // Throws ClassCastException if the application context is not an Application; registering
        // there covers all activities, not just the caller's.
        val application = context.applicationContext as Application
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
        notifyStateSaved(activity)

    fun notifyStateSaved(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) = Unit
}
