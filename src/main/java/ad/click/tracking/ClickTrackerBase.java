/*
 * Base for trackers that report a touch in the tracked areas not cancelled within a timeout.
 * Construction subscribes to the wrapper's size changes, which keep the AreaClickTracker rects
 * current. It also subscribes to lifecycle events of the tracked activity, which drive a show
 * timer. Once that timer completes, startClickTracking waits for the first accepted touch, waits
 * clickIgnoreTimeoutMs and then calls onClickIgnored unless cancelClickTracking ran first. destroy
 * drops all subscriptions.
 */
package ad.click.tracking;

import android.app.Activity;

import com.lorrafen.ads.safety.adtracker.AdWrapFrameLayout;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import activity.lifecycle.ActivityLifecycle;
import app.sdk.log.Logger2;
import app.safety.module.AdTrackerLog;
import banner.timer.OneTimeTimer;
import banner.timer.Timer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ClickTrackerBase implements AdTrackerHandle {
    @Nullable
    public Disposable clickSubscription;
    public final String tag;
    public final AreaClickTracker areaClickTracker;
    /**
     * Delay between an accepted touch and onClickIgnored.
     */
    public final long clickIgnoreTimeoutMs;
    /**
     * Holds the size and lifecycle subscriptions until destroy.
     */
    public final CompositeDisposable disposables;
    /**
     * Weak, so this tracker does not keep the activity alive; lifecycle events are matched against
     * it.
     */
    public final WeakReference<Activity> activityRef;
    @Nullable
    public AdWrapFrameLayout adWrapFrameLayout;
    // Timer that has to complete before clicks are tracked
    public final Timer showTimer;

    public ClickTrackerBase(@NotNull String tag, @NotNull Activity activity,
            @NotNull AdWrapFrameLayout adWrapFrameLayout, @NotNull ActivityLifecycle activityTracker,
            long showTimeoutMs, @NotNull AreaClickTracker areaClickTracker, long clickIgnoreTimeoutMs) {
        this.tag = tag;
        this.areaClickTracker = areaClickTracker;
        this.clickIgnoreTimeoutMs = clickIgnoreTimeoutMs;
        disposables = new CompositeDisposable();
        activityRef = new WeakReference<>(activity);
        this.adWrapFrameLayout = adWrapFrameLayout;
        // When the show timer fires, click tracking starts; the timer itself is started only by
        // resumeShowTimer.
        showTimer = new OneTimeTimer(showTimeoutMs, AdTrackerLog.INSTANCE, () -> {
            startClickTracking();
            return Unit.INSTANCE;
        });

        // Resolve areas, depending on render size
        disposables.add(adWrapFrameLayout.getSizeObservable()
                .doOnNext(new FunctionConsumer<>(new SizeChangedHandler(areaClickTracker)))
                .subscribe());

        // React to lifecycle events of the tracked activity
        disposables.add(activityTracker.observeLifecycleEvents()
                .filter(lifecycleEvent -> Objects.equals(lifecycleEvent.getSecond(), activityRef.get()))
                .doOnNext(lifecycleEvent -> {
                    // Only events for the tracked activity arrive here. Event 102 resumes an
                    // unfinished show timer, or else starts click tracking again. Event 200 pauses
                    // an unfinished timer, or else cancels tracking, which drops a touch still in
                    // its delay. Other codes do nothing.
                    int event = lifecycleEvent.getFirst();
                    if (event == 102) {
                        if (!showTimer.isCompleted()) {
                            resumeShowTimer();
                        } else {
                            startClickTracking();
                        }
                    } else if (event == 200) {
                        if (!showTimer.isCompleted()) {
                            pauseShowTimer();
                        } else {
                            cancelClickTracking();
                        }
                    }
                })
                .subscribe());
    }

    public ClickTrackerBase(@NotNull String tag, @NotNull Activity activity,
            @NotNull AdWrapFrameLayout adWrapFrameLayout, @NotNull ActivityLifecycle activityTracker,
            long showTimeoutMs, @NotNull AreaClickTracker areaClickTracker) {
        // Defaults the click-ignore delay to 2000 ms.
        this(tag, activity, adWrapFrameLayout, activityTracker, showTimeoutMs, areaClickTracker, 2000L);
    }

    @Override
    public void destroy() {
        AdTrackerLog.INSTANCE.debug(tag + " destroy");
        // Pending click tracking is cancelled before the other subscriptions are disposed; nulling
        // the wrapper then makes a later startClickTracking stop at its null check.
        cancelClickTracking();
        disposables.dispose();
        activityRef.clear();
        adWrapFrameLayout = null;
    }

    public final void cancelClickTracking() {
        AdTrackerLog.INSTANCE.debug(tag + " cancel tracking clicks");
        Disposable subscription = clickSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        clickSubscription = null;
    }

    @Nullable
    public final Activity getActivity() {
        return activityRef.get();
    }

    @Nullable
    public final AdWrapFrameLayout getAdWrapFrameLayout() {
        return adWrapFrameLayout;
    }

    public final void pauseShowTimer() {
        AdTrackerLog.INSTANCE.debug(tag + " show timer paused");
        showTimer.stop();
    }

    public final void startClickTracking() {
        Logger2 log = AdTrackerLog.INSTANCE;
        log.debug(tag + " show complete, start tracking clicks");
        AdWrapFrameLayout wrapper = adWrapFrameLayout;
        // Null after destroy, so no click tracking starts once the tracker is destroyed.
        if (wrapper == null) {
            log.error(tag + " can't start click tracking: adWrapFrameLayout is null");
            return;
        }

        // After a click, wait; unless tracking is cancelled meanwhile, the click counts as ignored
        clickSubscription = wrapper.getClickObservable()
                .filter(new FunctionPredicate<>(new ClickEventHandler(areaClickTracker)))
                .firstElement()
                .doOnSuccess(event -> AdTrackerLog.INSTANCE.debug(tag + " click detected, start tracking screen change"))
                .delay(clickIgnoreTimeoutMs, TimeUnit.MILLISECONDS)
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // Runs on the main thread: with the default 2000 ms, a touch accepted at t=0
                    // gets here near t=2000 ms unless the subscription was disposed first. Because
                    // of firstElement, only the first accepted touch after each start counts.
                    AdTrackerLog.INSTANCE.warning(tag + " click ignore detected");
                    onClickIgnored();
                })
                .subscribe();
    }

    public final void resumeShowTimer() {
        AdTrackerLog.INSTANCE.debug(tag + " show timer resumed");
        // The only call in this class that starts the show timer, used for its first start as well
        // as after a pause.
        showTimer.start();
    }

    /**
     * Will be called if click detected, but no action after it is tracked, in specified time
     */
    public abstract void onClickIgnored();
}
