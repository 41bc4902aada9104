package activity.visibility

import android.app.Application
import android.content.Context
import activity.lifecycle.ActivityLifecycle
import app.lifecycle.log.LifecycleLogger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Monitor application visibility state. isInForeground is true if at least one activity is visible,
 * false otherwise.
 */
internal class AppStateMonitor(context: Context, activityTracker: ActivityLifecycle) :
    VisibilityProvider {

    private val application = context.applicationContext as Application
    private val applicationStateSubject = PublishSubject.create<Int>()

    /**
     * Application visibility state: 101 in foreground, 100 in background
     * @see [VisibilityState]
     */
    @VisibilityState
    var state: Int = 100
        private set(@VisibilityState value) {
            // Repeated values are dropped, so subscribers and the log see only transitions.
            if (field == value) return
            field = value

            LifecycleLogger.INSTANCE.info("[Application] ${VisibilityState.formatter.describe(value)}")
            applicationStateSubject.onNext(state)
        }

    init {

        // Events during a configuration change are skipped, so a recreated activity's stop and
        // start never flip the state.
        activityTracker.observeLifecycleEvents()
            .filter { !activityTracker.isChangingConfigurations }
            .doOnNext {
                when (it.first) {
                    101 -> if (activityTracker.startedCount == 1) {
                        //Only one activity is started. Application should move to foreground
                        state = 101
                    }
                    201 -> if (activityTracker.startedCount == 0) {
                        //All activities are stopped, or they should be. Application should move to background
                        state = 100
                    }
                }
            }
            .subscribe()
    }

    override fun isForeground(): Boolean = state == 101

    override fun observeVisibility(emitCurrent: Boolean): Observable<Int> {
        return if (emitCurrent) {
            // The seed is skipped in background. Example: an observer subscribing in background
            // gets nothing until the next change, because the subject replays nothing.
            applicationStateSubject.startWith(101).skip(
                if (isForeground()) 0.toLong() else 1.toLong()
            )
        } else {
            applicationStateSubject
        }
    }

}
