/*
 * Runs a user session through states 101, 102, 103 and 104 in moveToState, driven by activity
 * lifecycle events and screen-off or user-present broadcasts. Entering 102 schedules STOP_MESSAGE
 * on a main-looper Handler after timeoutMs; a 101 request before it fires turns 102 into 103.
 * Leaving 104 builds a new SessionImpl from incremented stored counts and pushes it to
 * sessionSubject, which observeSession and observeActive read.
 */
package app.lifecycle.session

import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import app.device.getKeyguardManager
import app.device.getPowerManager
import activity.lifecycle.ActivityLifecycle
import app.lifecycle.log.LifecycleLogger
import app.rx.BroadcastObservable
import com.lorrafen.lifecycle.session.SessionService
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

internal class SessionManagerImpl(context: Context, activityTracker: ActivityLifecycle) :
    Handler.Callback, SessionManager {

    /**
     * Runs on the main looper with this class as callback, so STOP_MESSAGE and
     * DELAYED_STOP_MESSAGE end up in handleMessage.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), this)
    private val application: Application = context.applicationContext as Application
    private val sessionPolicy: SessionStorage = SessionStorage(context)

    private val keyguardManager: KeyguardManager? = context.getKeyguardManager()
    private val powerManager: PowerManager? = context.getPowerManager()

    var stopped: Boolean = false
    /**
     * Grace period for a scheduled stop: entering 102 fires STOP_MESSAGE after 10000 ms by
     * default, and the broadcast teardown waits timeoutMs + 3000, so 13000 ms.
     */
    var timeoutMs: Long = 10000L
    private var stopSubscription: Disposable? = null

    /**
     * Starts in 104, so the first accepted request for 101 replaces it with a new session built
     * from incremented counts.
     */
    private var session: SessionImpl = SessionImpl(
        sessionPolicy.getCounts(), 104
    )
    private val sessionSubject = BehaviorSubject.createDefault<Session>(session)

    private val intentStream: Observable<Intent>

    override fun observeSession(): Observable<Session> {
        return sessionSubject
    }

    /**
     * switchMap follows only the latest session's state stream; repeated true or false values are
     * dropped.
     */
    override fun observeActive(): Observable<Boolean> {
        return sessionSubject
            .switchMap(Session::observeState)
            .map { it != 104 }
            .distinctUntilChanged()
    }

    override fun isActive(): Boolean = session.isActive()

    override fun getSession(): Session = session

    init {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        // Broadcasts only count while at least one activity is started; screen-off moves to 102
        // only if the screen is really off or locked.
        intentStream = Observable.create(BroadcastObservable(context, filter))
            .filter { activityTracker.startedCount > 0 }
            .doOnNext {
                val action = it.action
                if (Intent.ACTION_SCREEN_OFF == action && !isScreenOnAndUnlocked()) {
                    LifecycleLogger.INSTANCE.debug("[Screen] received ACTION_SCREEN_OFF")
                    moveToState(102)
                } else if (Intent.ACTION_USER_PRESENT == action && activityTracker.resumedCount > 0) {
                    LifecycleLogger.INSTANCE.debug("[Screen] received ACTION_USER_PRESENT")
                    moveToState(101)
                }
            }
        stopSubscription = intentStream.subscribe()

        activityTracker.observeLifecycleEvents()
            .doOnNext {
                when (it.first) {
                    100 ->
                        if (activityTracker.activityCount == 1) {
                            // First activity
                            removeMessages(DELAYED_STOP_MESSAGE)
                            if (stopSubscription == null) {
                                stopSubscription = intentStream.subscribe()
                            }
                        }
                    101 -> moveToState(101)
                    201 ->
                        if (activityTracker.startedCount == 0 &&
                            !activityTracker.isChangingConfigurations
                        ) {
                            // All activities are stopped and not changing configuration
                            moveToState(102)
                        }
                    // Example: with the default timeoutMs of 10000, broadcasts are dropped 13000
                    // ms after the last activity is destroyed unless a first activity is created
                    // sooner.
                    202 ->
                        if (activityTracker.activityCount == 0) {
                            // No activities left
                            sendDelayedMessage(
                                DELAYED_STOP_MESSAGE,
                                timeoutMs + 3000L
                            )
                        }
                }
            }
            .subscribe()
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            STOP_MESSAGE -> moveToState(104)
            DELAYED_STOP_MESSAGE -> {
                stopSubscription?.dispose()
                stopSubscription = null
            }
        }

        // Returning false also passes the message to the Handler's own handleMessage, which does
        // nothing on a plain Handler.
        return false
    }

    private fun removeMessages(what: Int) {
        handler.removeMessages(what)
    }

    fun forceStop() {
        LifecycleLogger.INSTANCE.info("[Session] Force stop")
        removeMessages(STOP_MESSAGE)
        moveToState(104)
    }

    private fun isScreenOnAndUnlocked(): Boolean {
        val interactive = if (powerManager == null) {
            true
        } else if (Build.VERSION.SDK_INT >= 20) {
            powerManager.isInteractive
        } else {
            powerManager.isScreenOn
        }
        LifecycleLogger.INSTANCE.debug("[Screen] interactive: $interactive")

        // When stopped is true or no keyguard service is available, the device counts as unlocked.
        val locked = if (keyguardManager == null || stopped) false else
            keyguardManager.inKeyguardRestrictedInputMode()
        LifecycleLogger.INSTANCE.debug("[Screen] locked: $locked")

        return interactive && !locked
    }

    private fun sendDelayedMessage(what: Int, delay: Long) {
        // Removing first leaves at most one pending message per what, so a new schedule restarts
        // the countdown.
        handler.removeMessages(what)
        handler.sendEmptyMessageDelayed(what, delay)
    }

    // Session states: 101 started, 102 stop scheduled, 103 scheduled stop cancelled, 104 stopped
    @Synchronized
    private fun moveToState(@SessionState i: Int) {
        // Synchronized and may recurse into 102; ignores a repeated state, a 101 request while the
        // screen is off or locked, and anything but 101 from a stopped session.
        if (i == session.state) return
        if (i == 101 && !isScreenOnAndUnlocked()) {
            return
        }
        if (session.state == 104 && i != 101) return

        when (session.state) {
            101 -> {
                // Stopping a started session passes through 102 first, so it goes 101, 102, 104.
                if (i == 104)
                    moveToState(102)

                session.state = i
            }
            102 -> {
                // Coming back during the grace period marks the pending stop as cancelled instead
                // of returning to 101.
                if (i == 101) {
                    session.state = 103
                } else {
                    session.state = i
                }
            }
            103 -> {
                when (i) {
                    // A cancelled stop already counts as running, so 101 leaves it at 103 with no
                    // side effects.
                    101 -> return
                    104 -> moveToState(102)
                }
                session.state = i
            }
            104 -> {
                // Only a 101 request reaches here, given the guard above; the new session is
                // pushed so observeActive switches to its state stream.
                session = SessionImpl(
                    sessionPolicy.incrementCounts(),
                    101
                )
                sessionSubject.onNext(session)
            }
        }

        // Side effects follow the resulting state: start the service, schedule the stop, drop the
        // pending stop, or drop it and stop the service.
        when (session.state) {
            101 -> {
                SessionService.start(application)
            }
            102 -> {
                sendDelayedMessage(STOP_MESSAGE, timeoutMs)
            }
            103 -> {
                removeMessages(STOP_MESSAGE)
            }
            104 -> {
                removeMessages(STOP_MESSAGE)
                SessionService.stop(application)
            }
        }
    }

    companion object {
        internal const val STOP_MESSAGE = 100500
        internal const val DELAYED_STOP_MESSAGE = 100501
    }
}
