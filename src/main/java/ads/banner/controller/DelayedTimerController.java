/*
 * Runs a one-shot delay and, when it ends while the app is in the foreground, fires the
 * delayed-load callback. At most one timer is pending: start creates, starts and stores a
 * OneTimeTimer, stop cancels and forgets it, and the inner callback clears it on finish. The
 * activeTimer field is shared between the controller and its callback through the static
 * accessors, so hasActiveTimer turns false once the timer finishes or is stopped.
 */
package ads.banner.controller;

import banner.log.BannerLog;
import banner.timer.OneTimeTimer;
import banner.timer.Timer;
import activity.visibility.VisibilityProvider;
import app.sdk.log.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DelayedTimerController {

    public final VisibilityProvider applicationTracker;
    public final Function0<Unit> onDelayedLoadRequest;
    /**
     * Non-null only while a delay is pending; start sets it, while stop and the finish callback
     * reset it to null.
     */
    public Timer activeTimer;

    public DelayedTimerController(@NotNull VisibilityProvider applicationTracker, @NotNull Function0<Unit> onDelayedLoadRequest) {
        this.applicationTracker = applicationTracker;
        this.onDelayedLoadRequest = onDelayedLoadRequest;
    }

    /**
     * Static accessors through which the inner callback reads and writes the outer controller's
     * fields.
     */
    public static final VisibilityProvider access$getApplicationTracker$p(DelayedTimerController controller) {
        return controller.applicationTracker;
    }

    public static final Function0 access$getOnDelayedLoadRequest$p(DelayedTimerController controller) {
        return controller.onDelayedLoadRequest;
    }

    public static final void access$setActiveTimer$p(DelayedTimerController controller, Timer timer) {
        controller.activeTimer = timer;
    }

    public final boolean hasActiveTimer() {
        return this.activeTimer != null;
    }

    /**
     * A second call while a timer is pending is ignored and does not change the duration, so
     * start(5000) then start(1000) still fires once, at the 5000 ms mark.
     */
    public final void start(long duration) {
        if (this.hasActiveTimer()) {
            BannerLog.instance.info("[Delayed] Start skipped, already in progress");
        } else {
            final Logger2 logger = BannerLog.instance;
            OneTimeTimer timer = new OneTimeTimer(duration, logger, new DelayedTimerCallback());
            logger.debug("[Delayed] Timer start: " + duration + "ms");
            timer.start();
            Unit unit = Unit.INSTANCE;
            this.activeTimer = timer;
        }
    }

    /**
     * Safe to call with no timer pending: it only logs, and the field stays null.
     */
    public final void stop() {
        Logger2 logger = BannerLog.instance;
        logger.info("[Delayed] Timer stop request");
        Timer timer = this.activeTimer;
        if(timer != null) {
            logger.debug("[Delayed] Timer stop");
            timer.stop();
        }
        // Cleared unconditionally, so a later start is accepted even if the timer was already
        // gone.
        this.activeTimer = null;
    }

    /**
     * Zero-argument callback handed to OneTimeTimer; the timer invokes it when the duration
     * elapses.
     */
    private final class DelayedTimerCallback extends Lambda<Unit> implements Function0<Unit> {

        @Override
        public Unit invoke() {
            this.onFinish();
            return Unit.INSTANCE;
        }

        private final void onFinish() {
            BannerLog.instance.debug("[Delayed] Timer finish");
            // Cleared before the foreground check, so a skipped load still frees the controller,
            // and a start called from inside the load callback is not rejected as already in
            // progress.
            DelayedTimerController.access$setActiveTimer$p(DelayedTimerController.this, (Timer) null);
            // only request the delayed load while the application is in the foreground
            if (DelayedTimerController.access$getApplicationTracker$p(DelayedTimerController.this).isForeground()) {
                DelayedTimerController.access$getOnDelayedLoadRequest$p(DelayedTimerController.this).invoke();
            }
        }

        /**
         * Arity 0 matches the Function0 interface the timer calls.
         */
        DelayedTimerCallback() {
            super(0);
        }
    }
}
