/*
 * Schedules a one-shot swap timer whose firing invokes the swap callback, and holds it while the
 * controller is paused. The resumed flag gates only when the timer actually runs: start always
 * stores the timer but starts it only when resumed, pause stops it but keeps it, and resume
 * restarts any stored timer. stop and the finish callback drop the timer, after which
 * swapIfNoTimer can request a swap at once.
 */
package ads.banner.controller;

import banner.log.BannerLog;
import banner.timer.OneTimeTimer;
import banner.timer.Timer;
import app.sdk.log.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SwapTimerController {

    /**
     * Holds the scheduled swap timer, even while paused; null means no swap is pending.
     */
    public Timer timer;
    /**
     * False from construction, so a timer created before the first resume stays idle until resume
     * is called.
     */
    public boolean resumed;
    public final Function0<Unit> onSwapRequest;

    public SwapTimerController(@NotNull Function0<Unit> onSwapRequest) {
        this.onSwapRequest = onSwapRequest;
    }

    public static final Function0 access$getOnSwapRequest$p(SwapTimerController controller) {
        return controller.onSwapRequest;
    }

    public static final void access$setTimer$p(SwapTimerController controller, Timer timer) {
        controller.timer = timer;
    }


    /**
     * Only one timer may exist; a call while one is stored only logs a warning and keeps the old
     * duration.
     */
    public final void start(long duration) {
        if (this.timer != null) {
            BannerLog.instance.warning("[Swap] Timer already exists");
        } else {
            final Logger2 logger = BannerLog.instance;
            Timer newTimer = new OneTimeTimer(duration, logger, new SwapTimerCallback());
            // Stored whether or not it is started, so a later resume can start it.
            this.timer = newTimer;
            // a paused controller keeps the timer but starts it only on resume
            if (this.resumed) {
                logger.debug("[Swap] Timer start");
                newTimer.start();
            }
        }
    }

    /**
     * Keeps the timer reference so resume can restart the same timer; only the running state
     * changes.
     */
    public final void pause() {
        Logger2 logger = BannerLog.instance;
        logger.info("[Swap] Timer pause request");
        this.resumed = false;
        Timer timer = this.timer;
        if(timer != null) {
            logger.debug("[Swap] Timer pause");
            timer.stop();
        }
    }

    /**
     * With no stored timer, this only records the resumed state, so the next start runs its timer
     * right away.
     */
    public final void resume() {
        Logger2 logger = BannerLog.instance;
        logger.info("[Swap] Timer resume request");
        this.resumed = true;
        Timer timer = this.timer;
        if(timer != null) {
            logger.debug("[Swap] Timer resume");
            timer.start();
        }
    }

    /**
     * Drops the timer but leaves the resumed flag as it was, so a later start runs at once only if
     * the controller is still resumed.
     */
    public final void stop() {
        Logger2 logger = BannerLog.instance;
        logger.info("[Swap] Timer stop request");
        Timer timer = this.timer;
        if(timer != null) {
            logger.debug("[Swap] Timer stop");
            timer.stop();
        }

        this.timer = null;
    }

    /**
     * Swaps immediately when nothing is scheduled: before any start, after stop, or after a timer
     * has fired.
     */
    public final void swapIfNoTimer() {
        if (this.timer == null) {
            this.onSwapRequest.invoke();
        }

    }

    private final class SwapTimerCallback extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public final Unit invoke() {
            this.onFinish();
            return Unit.INSTANCE;
        }

        private final void onFinish() {
            BannerLog.instance.debug("[Swap] Timer finish");
            // Cleared before the swap callback runs, so the callback can call start to schedule
            // the next swap without hitting the "already exists" branch.
            SwapTimerController.access$setTimer$p(SwapTimerController.this, (Timer) null);
            SwapTimerController.access$getOnSwapRequest$p(SwapTimerController.this).invoke();
        }

        /**
         * Arity 0 matches the Function0 the timer invokes.
         */
        SwapTimerCallback() {
            super(0);
        }
    }
}
