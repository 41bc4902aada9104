/*
 * Exposes the Adjust SDK's internal activity state by using reflection on the SDK instance. The
 * constructor reads the private activityHandler field. It then either wraps the handler's current
 * state at once or polls every 500 ms until that state exists. Each read of state first calls the
 * handler's private update method with the current time, then logs and returns the proxy. Until
 * polling succeeds, reads return a proxy around a freshly built ActivityState.
 */
package com.adjust.sdk

import android.annotation.SuppressLint
import app.sdk.log.Logger2
import io.reactivex.Observable
import java.lang.reflect.Field
import java.util.concurrent.TimeUnit

class ActivityStateProviderImpl(
    adjustInstance: AdjustInstance = Adjust.getDefaultInstance(),
    private val logger: Logger2
) : ActivityStateProvider {

    /**
     * Placeholder proxy over an empty ActivityState; it is replaced once the handler's state is
     * found.
     */
    override var state: ActivityStateProxy = ActivityStateProxy(ActivityState())
        get() {
            updateActivityState()
            logger.debug("Adjust activity state updated, time spent: ${field.timeSpentSeconds}")
            return field
        }
        private set

    private val activityHandler: ActivityHandler

    init {
        // getDeclaredField throws NoSuchFieldException if the SDK class has no such field, so
        // construction fails.
        val activityHandlerField: Field = adjustInstance.javaClass.getDeclaredField("activityHandler")
        activityHandlerField.isAccessible = true
        activityHandler = activityHandlerField.get(adjustInstance) as ActivityHandler

        subscribeForActivityUpdates()
    }

    @SuppressLint("CheckResult")
    private fun subscribeForActivityUpdates() {
        val activityState = activityHandler.activityState
        if (activityState != null) {
            state = ActivityStateProxy(activityState)
        } else {
            // startWith(0L) makes the first check run immediately instead of after 500 ms.
            // firstOrError stops the interval after the first non-null state.
            Observable.interval(500L, TimeUnit.MILLISECONDS)             // Try to get state until it gets initialized
                .startWith(0L)
                .filter { activityHandler.activityState != null }
                .map { ActivityStateProxy(activityHandler.activityState) }
                .firstOrError()
                .subscribe(
                    { proxy -> state = proxy },
                    { e -> logger.error("Unable to get Adjust Activity State", e) }
                )
        }
    }

    private fun updateActivityState() {
        // java.lang.Long.TYPE is needed to match a parameter declared as primitive long.
        val method = activityHandler.javaClass.getDeclaredMethod("updateActivityStateI", java.lang.Long.TYPE)
        method.isAccessible = true
        method.invoke(activityHandler, System.currentTimeMillis())
    }
}
