/*
 * Watches activity lifecycle events while hardware acceleration is configured off. On each
 * matching event it walks the activity's content view tree and gives each WebView found a software
 * layer. The subscription field doubles as state: null means not watching, and applyConfig relies
 * on it so that config changes subscribe or dispose only once. setConfig stores a new config and
 * reapplies it. The constructor starts from the default config, whose acceleration is enabled, so
 * nothing is subscribed until a disabled config arrives.
 */
package stability.hwui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import activity.lifecycle.ActivityLifecycle;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import stability.hwui.config.HwUiConfig;
import stability.log.StabilityLogger;

import org.jetbrains.annotations.NotNull;

/**
 * Sets the software layer type on the {@link WebView}s of tracked {@link Activity}s
 * while hardware acceleration is disabled.
 */
public final class HwUiController {

    public final ActivityLifecycle activityTracker;
    public Disposable subscription;

    /**
     * Current hardware acceleration controller configuration.
     */
    @NotNull
    public HwUiConfig config;

    /**
     * Static bridge that lets the anonymous Consumer in subscribeActivities call forEachWebView on
     * its controller.
     */
    public static final void forEachWebViewIn(HwUiController controller, ViewGroup group, Function1 action) {
        controller.forEachWebView(group, action);
    }

    public final void applyConfig() {
        // Enabled while subscribed disposes, and disabled while unsubscribed subscribes; the other
        // two combinations leave things as they are.
        if (this.config.isAccelerationEnabled()) {
            if (this.subscription != null) {
                this.unsubscribe();
            }
        } else if (this.subscription == null) {
            this.subscribeActivities();
        }

    }

    /**
     * Triggers start of HWUI controller availability.
     */
    public final void subscribeActivities() {
        // Lifecycle events arrive as pairs, and only those with code 101 pass; the work happens in
        // doOnNext because subscribe is called without a consumer.
        this.subscription = this.activityTracker.observeLifecycleEvents()
                .filter(ActivityFilter.INSTANCE)
                .map(ActivityExtractor.INSTANCE)
                .doOnNext(new Consumer<Activity>() {

                    @Override
                    public final void accept(Activity activity) {
                        // The content root can be null, which forEachWebView treats as nothing to
                        // visit.
                        HwUiController.forEachWebViewIn(HwUiController.this,
                                (ViewGroup) activity.findViewById(android.R.id.content), SoftwareLayerSetter.INSTANCE);
                    }
                }).subscribe();
    }

    /**
     * Calls {@code action} for every {@link WebView} nested in {@code group}.
     */
    public final void forEachWebView(ViewGroup group, Function1<? super View, Unit> action) {
        if (group != null) {
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                Intrinsics.checkExpressionValueIsNotNull(child, "getChildAt(index)");
                // WebView is tested first because WebView is itself a ViewGroup, so its own
                // children are not walked.
                if (child instanceof WebView) {
                    action.invoke(child);
                } else if (child instanceof ViewGroup) {
                    forEachWebView((ViewGroup) child, action);
                }
            }
        }
    }

    /**
     * Stops subscriptions.
     */
    public final void unsubscribe() {
        Disposable subscription = this.subscription;
        if (subscription != null) {
            subscription.dispose();
        }

        // Reset to null so that a later disabled config can subscribe again.
        this.subscription = null;
    }

    /**
     * Sets new configuration to apply.
     */
    public final void setConfig(@NotNull HwUiConfig value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (!Intrinsics.areEqual(this.config, value)) {
            StabilityLogger.INSTANCE
                    .log("[HwUi] acceleration " + (value.isAccelerationEnabled() ? "enabled" : "disabled"));
        }

        this.config = value;
        this.applyConfig();
    }

    public HwUiController(@NotNull final ActivityLifecycle activityTracker) {
        Intrinsics.checkNotNullParameter(activityTracker, "activityTracker");
        this.activityTracker = activityTracker;
        this.config = HwUiConfig.DEFAULT.createDefault();
        this.applyConfig();
    }
}
