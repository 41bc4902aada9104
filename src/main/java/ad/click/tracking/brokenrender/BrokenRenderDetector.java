/*
 * Watches one ad layout in one activity and, once a one-time timer has run for showDurationMillis,
 * checks whether its render is broken. The constructor builds that timer, whose callback runs
 * checkRenderAndSave, and subscribes to lifecycle events of the tracked activity, which pause or
 * resume the timer until it completes. The check takes a screenshot of the layout, hands it to the
 * saver and the checker, logs through the logger only when the result is true, and then calls
 * destroy however the check ends. destroy disposes the lifecycle subscription and drops the
 * activity and layout references, which turns later checks into no-ops.
 */
package ad.click.tracking.brokenrender;

import android.app.Activity;
import android.graphics.Bitmap;

import com.lorrafen.ads.safety.adtracker.AdWrapFrameLayout;

import activity.lifecycle.ActivityLifecycle;

import ad.click.tracking.AdTrackerHandle;

import app.safety.module.SafetyModule;

import banner.timer.OneTimeTimer;
import banner.timer.Timer;

import java.lang.ref.WeakReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class BrokenRenderDetector implements AdTrackerHandle {
    /**
     * Held weakly so the detector does not keep the activity alive; it is also what lifecycle
     * events are matched against.
     */
    public final WeakReference<Activity> activityRef;
    /**
     * Null after destroy; destroy checks for null, so a second call skips dispose.
     */
    public io.reactivex.disposables.Disposable activityTrackerSubscription;
    /**
     * Set to null by destroy, which makes a later checkRenderAndSave return without taking a
     * screenshot.
     */
    public AdWrapFrameLayout adWrapFrameLayout;
    public final BrokenRenderBitmapSaver bitmapSaver;
    public final BrokenRenderChecker brokenRenderChecker;
    public final BrokenRenderLogger logger;
    public final ScreenshotCreator screenshotCreator;
    /**
     * In the code here it is started only through resumeShowTimer and stopped only through
     * pauseShowTimer.
     */
    public final Timer showTimer;

    // Lets through only the results that report a broken render
    public static final class BrokenRenderFilter implements io.reactivex.functions.Predicate<Boolean> {
        public static final BrokenRenderFilter INSTANCE = new BrokenRenderFilter();

        @Override
        public final boolean test(@NotNull Boolean isRenderBroken) {
            Intrinsics.checkNotNullParameter(isRenderBroken, "isRenderBroken");
            return isRenderBroken;
        }
    }

    public BrokenRenderDetector(@NotNull Activity activity, @NotNull AdWrapFrameLayout adWrapFrameLayout, @NotNull ActivityLifecycle activityTracker, long showDurationMillis, @NotNull ScreenshotCreator screenshotCreator, @NotNull BrokenRenderChecker brokenRenderChecker, @NotNull BrokenRenderLogger logger, @NotNull BrokenRenderBitmapSaver bitmapSaver) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adWrapFrameLayout, "adWrapFrameLayout");
        Intrinsics.checkNotNullParameter(activityTracker, "activityTracker");
        Intrinsics.checkNotNullParameter(screenshotCreator, "screenshotCreator");
        Intrinsics.checkNotNullParameter(brokenRenderChecker, "brokenRenderChecker");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(bitmapSaver, "bitmapSaver");
        this.screenshotCreator = screenshotCreator;
        this.brokenRenderChecker = brokenRenderChecker;
        this.logger = logger;
        this.bitmapSaver = bitmapSaver;
        this.activityRef = new WeakReference<>(activity);
        this.adWrapFrameLayout = adWrapFrameLayout;

        // Runs the render check once the show timer has finished
        final class ShowTimerCallback extends Lambda implements kotlin.jvm.functions.Function0 {
            ShowTimerCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                checkRenderAndSave();
                return Unit.INSTANCE;
            }
        }

        this.showTimer = new OneTimeTimer(showDurationMillis, SafetyModule.instance, new ShowTimerCallback());
        this.activityTrackerSubscription = activityTracker.observeLifecycleEvents().filter(new io.reactivex.functions.Predicate() {
            public final boolean test(@NotNull Pair<Integer, ? extends Activity> pair) {
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                // Events are kept only when their activity equals the referenced one; after
                // destroy clears the reference, get returns null and events for any non-null
                // activity are dropped.
                return Intrinsics.areEqual((Activity) pair.component2(), (Activity) activityRef.get());
            }

            @Override
            public boolean test(Object o) {
                return test((Pair) o);
            }
        }).doOnNext(new io.reactivex.functions.Consumer() {
            // Pauses or resumes the show timer on lifecycle events of the tracked activity
            public final void accept(Pair<Integer, ? extends Activity> pair) {
                int activityLifecycleEvent = ((Number) pair.component1()).intValue();
                // After the timer has completed, lifecycle events no longer touch it, so a
                // finished timer is never restarted.
                if (!showTimer.isCompleted()) {
                    // Event 102 resumes the timer, event 200 pauses it, and every other event code
                    // is ignored.
                    if (activityLifecycleEvent != 102) {
                        if (activityLifecycleEvent == 200) {
                            pauseShowTimer();
                        }
                    } else {
                        resumeShowTimer();
                    }
                }
            }

            @Override
            public void accept(Object o) {
                accept((Pair) o);
            }
        }).subscribe();
    }

    @Override
    public void destroy() {
        SafetyModule.instance.debug("[BrokenRender] destroy");
        io.reactivex.disposables.Disposable subscription = this.activityTrackerSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        this.activityTrackerSubscription = null;
        this.activityRef.clear();
        this.adWrapFrameLayout = null;
    }

    public final void checkRenderAndSave() {
        // If the activity has been collected or destroy already ran, the method returns without a
        // screenshot and without calling destroy.
        Activity activity = this.activityRef.get();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activityRef.get()\n            ?: return");
            AdWrapFrameLayout layout = this.adWrapFrameLayout;
            if (layout != null) {
                this.screenshotCreator.createScreenshot(activity, layout).doOnSuccess(new io.reactivex.functions.Consumer<Bitmap>() {
                    @Override
                    public final void accept(Bitmap bitmap) {
                        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                        // The original screenshot goes to the saver before the checker scales it.
                        bitmapSaver.saveBitmap(bitmap, "broken_render_screenshot_original.png");
                    }
                }).map(new io.reactivex.functions.Function<Bitmap, Boolean>() {
                    @Override
                    public final Boolean apply(@NotNull Bitmap bitmap) {
                        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                        boolean broken = brokenRenderChecker.isRenderBroken(bitmap);
                        // The checker recycles only its own scaled copy, so the original
                        // screenshot is released here, right after the check.
                        bitmap.recycle();
                        SafetyModule.instance.info("[BrokenRender] broken render checked, result=" + broken);
                        return broken;
                    }
                }).filter(BrokenRenderFilter.INSTANCE).doOnSuccess(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean isRenderBroken) {
                        SafetyModule.instance.warning("[BrokenRender] broken render detected");
                        logger.log();
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        // doFinally runs on success, on an empty result and on error, so once a
                        // check ends the detector releases its references and further checks do
                        // nothing.
                        BrokenRenderDetector.this.destroy();
                    }
                }).subscribe();
            }
        }
    }

    public final void pauseShowTimer() {
        SafetyModule.instance.debug("[BrokenRender] show timer paused");
        this.showTimer.stop();
    }

    public final void resumeShowTimer() {
        SafetyModule.instance.debug("[BrokenRender] show timer resumed");
        this.showTimer.start();
    }
}
