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

import k.j_2;
import k.r;
import k.x.d.k_2;
import k.x.d.l_2;

import org.jetbrains.annotations.NotNull;

/**
 * Checks once, after the ad has been visible for showDurationMillis, whether the wrapped ad
 * renders as a single flat color. It then tears itself down.
 */
public final class BrokenRenderDetector implements AdTrackerHandle {
    public final WeakReference<Activity> activityRef;
    public j.b.d0.c activityTrackerSubscription;
    public AdWrapFrameLayout adWrapFrameLayout;
    public final BrokenRenderBitmapSaver bitmapSaver;
    public final BrokenRenderChecker brokenRenderChecker;
    public final BrokenRenderLogger logger;
    public final ScreenshotCreator screenshotCreator;
    public final Timer showTimer;

    // Lets through only the results that report a broken render
    public static final class BrokenRenderFilter implements j.b.g0.l_2<Boolean> {
        public static final BrokenRenderFilter INSTANCE = new BrokenRenderFilter();

        @Override
        public final boolean test(@NotNull Boolean isRenderBroken) {
            k_2.e(isRenderBroken, "isRenderBroken");
            return isRenderBroken;
        }
    }

    public BrokenRenderDetector(@NotNull Activity activity, @NotNull AdWrapFrameLayout adWrapFrameLayout, @NotNull ActivityLifecycle activityTracker, long showDurationMillis, @NotNull ScreenshotCreator screenshotCreator, @NotNull BrokenRenderChecker brokenRenderChecker, @NotNull BrokenRenderLogger logger, @NotNull BrokenRenderBitmapSaver bitmapSaver) {
        k_2.e(activity, "activity");
        k_2.e(adWrapFrameLayout, "adWrapFrameLayout");
        k_2.e(activityTracker, "activityTracker");
        k_2.e(screenshotCreator, "screenshotCreator");
        k_2.e(brokenRenderChecker, "brokenRenderChecker");
        k_2.e(logger, "logger");
        k_2.e(bitmapSaver, "bitmapSaver");
        this.screenshotCreator = screenshotCreator;
        this.brokenRenderChecker = brokenRenderChecker;
        this.logger = logger;
        this.bitmapSaver = bitmapSaver;
        // Held weakly so the detector does not keep a finished activity alive; every later step
        // returns early once it is cleared.
        this.activityRef = new WeakReference<>(activity);
        this.adWrapFrameLayout = adWrapFrameLayout;

        // Runs the render check once the show timer has finished
        final class ShowTimerCallback extends l_2 implements k.x.c.a {
            ShowTimerCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                checkRenderAndSave();
                return r.a;
            }
        }

        // The timer counts only time while it is started, so paused periods do not count toward
        // the show duration.
        this.showTimer = new OneTimeTimer(showDurationMillis, SafetyModule.log, new ShowTimerCallback());
        // Only lifecycle events whose activity equals the tracked one reach the timer logic.
        this.activityTrackerSubscription = activityTracker.observeLifecycleEvents().J(new j.b.g0.l_2() {
            public final boolean test(@NotNull j_2<Integer, ? extends Activity> pair) {
                k_2.e(pair, "<name for destructuring parameter 0>");
                return k_2.a((Activity) pair.j(), (Activity) activityRef.get());
            }

            @Override
            public boolean test(Object o) {
                return test((j_2) o);
            }
        }).F(new j.b.g0.f_2() {
            // Pauses or resumes the show timer on lifecycle events of the tracked activity
            public final void accept(j_2<Integer, ? extends Activity> pair) {
                int activityLifecycleEvent = ((Number) pair.i()).intValue();
                // Once the timer has completed, lifecycle events no longer touch it.
                if (!showTimer.isCompleted()) {
                    // Event 102 resumes the timer and event 200 pauses it; any other event is
                    // ignored.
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
                accept((j_2) o);
            }
        }).v0();
    }

    @Override
    public void destroy() {
        SafetyModule.log.debug("[BrokenRender] destroy");
        // Safe to call more than once: the subscription is only disposed while still set.
        j.b.d0.c subscription = this.activityTrackerSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        this.activityTrackerSubscription = null;
        // Clearing both references turns any later checkRenderAndSave into a no-op.
        this.activityRef.clear();
        this.adWrapFrameLayout = null;
    }

    public final void checkRenderAndSave() {
        Activity activity = this.activityRef.get();
        if (activity != null) {
            k_2.d(activity, "activityRef.get()\n            ?: return");
            AdWrapFrameLayout layout = this.adWrapFrameLayout;
            // After destroy the layout is null, so no screenshot is taken.
            if (layout != null) {
                this.screenshotCreator.createScreenshot(activity, layout).j(new j.b.g0.f_2<Bitmap>() {
                    @Override
                    public final void accept(Bitmap bitmap) {
                        k_2.d(bitmap, "bitmap");
                        // The original must be saved here, before the next step recycles it.
                        bitmapSaver.saveBitmap(bitmap, "broken_render_screenshot_original.png");
                    }
                }).p(new j.b.g0.k_2<Bitmap, Boolean>() {
                    @Override
                    public final Boolean apply(@NotNull Bitmap bitmap) {
                        k_2.e(bitmap, "bitmap");
                        boolean broken = brokenRenderChecker.isRenderBroken(bitmap);
                        // The bitmap cannot be used after this point.
                        bitmap.recycle();
                        SafetyModule.log.info("[BrokenRender] broken render checked, result=" + broken);
                        return broken;
                    }
                }).l(BrokenRenderFilter.INSTANCE).j(new j.b.g0.f_2<Boolean>() {
                    @Override
                    public final void accept(Boolean isRenderBroken) {
                        SafetyModule.log.warning("[BrokenRender] broken render detected");
                        logger.log();
                    }
                }).w(j.b.m0.a.a()).g(new j.b.g0.a() {
                    @Override
                    public final void run() {
                        BrokenRenderDetector.this.destroy();
                    }
                }).t();
            }
        }
    }

    public final void pauseShowTimer() {
        SafetyModule.log.debug("[BrokenRender] show timer paused");
        this.showTimer.stop();
    }

    public final void resumeShowTimer() {
        SafetyModule.log.debug("[BrokenRender] show timer resumed");
        this.showTimer.start();
    }
}
