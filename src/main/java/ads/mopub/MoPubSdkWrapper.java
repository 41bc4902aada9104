/*
 * Sets up the MoPub SDK when constructed. It reads the ad config, builds an SDK configuration with
 * five extra mediated networks, and starts initialization with the first activity that
 * AdActivities.activeActivities emits. The result is published through a CompletableSubject:
 * getInitCompletable exposes it and isInitialized polls it. If the activity stream or the start-up
 * step fails, the subject errors and the failure is logged. setConfig replaces the config and
 * pushes its four timeouts into the timeout holder, while canShow asks MoPub's request rate
 * tracker whether an ad unit is still limited.
 */
package ads.mopub;

import android.app.Activity;
import android.content.Context;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.BidMachineAdapterConfiguration;
import com.mopub.mobileads.HyprMXAdapterConfiguration;
import com.mopub.mobileads.HyprMxRouter;
import com.mopub.mobileads.MoPubFork;
import com.mopub.mobileads.MyTargetAdapterConfiguration;
import com.mopub.mobileads.PangleAdapterConfiguration;
import com.mopub.mobileads.PangleRouter;
import com.mopub.mobileads.VungleAdapterConfiguration;
import com.mopub.mobileads.VungleConfiguration;
import com.mopub.network.RequestRateTracker;

import app.ads.AdActivities;
import app.sdk.ads.log.AdsLogger;
import app.ads.config2.AdConfig;
import app.ads.timeout.AdTimeouts;
import app.device.AppInfoKt;
import activity.lifecycle.ActivityLifecycle;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MoPubSdkWrapper implements MoPubWrapper {

    public final Context context;
    /**
     * Completes once, from the SDK initialization callback, or errors if the start-up chain fails.
     * A subject keeps its terminal event, so subscribers that arrive later still receive it.
     */
    public final io.reactivex.subjects.CompletableSubject initializationSubject;
    public final AdTimeouts timeoutProvider;
    @NotNull
    public AdConfig config;
    public final SdkConfiguration sdkConfiguration;

    public MoPubSdkWrapper(@NotNull Context context, @NotNull ActivityLifecycle activityTracker) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activityTracker, "activityTracker");

        this.context = context;
        io.reactivex.subjects.CompletableSubject subject = io.reactivex.subjects.CompletableSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "CompletableSubject.create()");
        this.initializationSubject = subject;
        this.config = AdConfig.COMPANION.createConfig();
        // getConfig already returns the config assigned just above, so the timeouts start from the
        // initial config.
        this.timeoutProvider = new AdTimeouts(
                getConfig().getBannerTimeoutMillis(),
                getConfig().getInterstitialTimeoutMillis(),
                getConfig().getNativeTimeoutMillis(),
                getConfig().getRewardedTimeoutMillis());
        // Logging is at debug level only for debuggable builds. Five adapters are registered by
        // class name, and three of them also get a network configuration built from the context.
        // An empty id from getAdUnitId still reaches the builder.
        SdkConfiguration build = new SdkConfiguration.Builder(getAdUnitId())
                .withLogLevel(AppInfoKt.isDebuggable(context) ? MoPubLog.LogLevel.DEBUG : MoPubLog.LogLevel.NONE)
                .withAdditionalNetwork(BidMachineAdapterConfiguration.class.getName())
                .withAdditionalNetwork(VungleAdapterConfiguration.class.getName())
                .withAdditionalNetwork(HyprMXAdapterConfiguration.class.getName())
                .withMediatedNetworkConfiguration(VungleAdapterConfiguration.class.getName(),
                        VungleConfiguration.createNetworkConfiguration(context))
                .withMediatedNetworkConfiguration(HyprMXAdapterConfiguration.class.getName(),
                        HyprMxRouter.INSTANCE.createNetworkConfiguration(context))
                .withAdditionalNetwork(MyTargetAdapterConfiguration.class.getName())
                .withAdditionalNetwork(PangleAdapterConfiguration.class.getName())
                .withMediatedNetworkConfiguration(PangleAdapterConfiguration.class.getName(),
                        PangleRouter.createNetworkConfiguration(context))
                .build();
        Intrinsics.checkNotNullExpressionValue(build, "SdkConfiguration.Builder\u2026       )\n        .build()");
        this.sdkConfiguration = build;
        // MoPub.sAttemptTimeoutProvider existed only in the modified MoPub SDK: stock MoPub takes
        // attempt timeouts from each ad response, so timeoutProvider is not handed to the SDK.
        AdActivities.activeActivities(activityTracker).take(1L).doOnNext(new Consumer<Activity>() {
            // Runs for the first active activity only, because of take(1). ignoreElements then
            // drops the activity and keeps just completion or error.
            @Override
            public final void accept(@NotNull Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                AdsLogger.INSTANCE.info("MoPub initialization started");
                // initializeSdk is given an Activity, so initialization waits for one to exist.
                // Its callback completes the subject, which releases everything waiting on
                // getInitCompletable, such as the rewarded listener setup in
                // RewardedVideoController.
                MoPub.initializeSdk(activity, sdkConfiguration, new SdkInitializationListener() {
                    @Override
                    public final void onInitializationFinished() {
                        initializationSubject.onComplete();
                        AdsLogger.INSTANCE.info("MoPub initialization finished");
                    }
                });
            }
        }).ignoreElements().doOnError(new Consumer<Throwable>() {
            // Catches errors from the activity stream and anything thrown while starting
            // initialization. onErrorComplete then ends the chain normally, so the bare
            // subscribe() never sees an error it has no handler for.
            public final void accept(Throwable th) {
                AdsLogger.INSTANCE.error("Unable to initialize MoPub");
                initializationSubject.onError(th);
            }
        }).onErrorComplete().subscribe();
    }

    @Override
    @NotNull
    public AdConfig getConfig() {
        return this.config;
    }

    @Override
    @NotNull
    public Completable getInitCompletable() {
        return this.initializationSubject;
    }

    @Override
    public boolean isInitialized() {
        // True only after completion. It is false both while waiting for an activity and after the
        // subject has errored.
        return this.initializationSubject.hasComplete();
    }

    @Override
    public void setConfig(@NotNull AdConfig value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Only the stored config and the timeout holder change here. The SDK configuration built
        // in the constructor keeps its values.
        this.config = value;
        this.timeoutProvider.setBannerTimeoutMillis(value.getBannerTimeoutMillis());
        this.timeoutProvider.setInterstitialTimeoutMillis(value.getInterstitialTimeoutMillis());
        this.timeoutProvider.setRewardedTimeoutMillis(value.getRewardedTimeoutMillis());
        this.timeoutProvider.setNativeTimeoutMillis(value.getNativeTimeoutMillis());
    }

    @Override
    public boolean canShow(@NotNull String adUnit) {
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        // A value of zero or below means the ad unit's request limit has ended, so this returns
        // true. Any remaining time gives false.
        return MoPubFork.getTimeUntilLimitEnds(getRequestRateTracker(), adUnit) <= 0L;
    }

    public final String getAdUnitId() {
        String metaData = AppInfoKt.getMetaData(this.context, "com.lorrafen.MoPubAdUnitId");
        // A missing or empty meta-data value logs an error, and the method then returns an empty
        // string rather than null.
        if ((metaData == null || metaData.length() == 0 ? 1 : 0) != 0) {
            AdsLogger.INSTANCE.error("Default AdUnitId not found.\nPlease add this line to AndroidManifest:\n<meta-data android:name=\"com.lorrafen.MoPubAdUnitId\" android:value=\"@string/your_mopub_ad_unit_id\" />");
        }
        return metaData == null ? "" : metaData;
    }

    public final RequestRateTracker getRequestRateTracker() {
        // Looked up on every call rather than kept in a field.
        RequestRateTracker requestRateTracker = RequestRateTracker.getInstance();
        Intrinsics.checkNotNullExpressionValue(requestRateTracker, "RequestRateTracker.getInstance()");
        return requestRateTracker;
    }
}
