/*
 * Tells ad screens apart from the app's own screens and exposes streams of live activities. An
 * activity counts as an ad screen when its class name matches a fixed list. activeActivities
 * merges lifecycle events with a one-shot emission of the current activity. activeClientActivities
 * watches activities in states 100 to 102 and keeps only non-ad ones. Both streams drop activities
 * that are already finishing, and the mapper and predicates are stateless singletons shared by
 * every subscription.
 */
package app.ads;

import android.app.Activity;

import activity.lifecycle.ActivityLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AdActivities {
    /**
     * Fully qualified class names of third-party ad, consent and browser activities. Lookup is an
     * exact, case-sensitive List.contains scan, so a renamed or new ad activity is treated as a
     * client screen until its name is added here.
     */
    public static final List<String> AD_ACTIVITY_CLASSES = CollectionsKt.listOf(new String[]{"com.amazon.device.ads.DTBActivity", "com.mopub.mobileads.MoPubActivity", "com.mopub.mobileads.MoPubFullscreenActivity", "com.mopub.common.MoPubBrowser", "com.mopub.mobileads.MraidVideoPlayerActivity", "com.mopub.common.privacy.ConsentDialogActivity", "com.smaato.sdk.interstitial.InterstitialAdActivity", "com.smaato.sdk.rewarded.widget.RewardedInterstitialAdActivity", "com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity", "com.ironsource.sdk.controller.ControllerActivity", "com.ironsource.sdk.controller.InterstitialActivity", "com.ironsource.sdk.controller.OpenUrlActivity", "com.applovin.adview.AppLovinFullscreenActivity", "com.applovin.adview.AppLovinInterstitialActivity", "com.applovin.mediation.MaxDebuggerActivity", "com.applovin.mediation.MaxDebuggerDetailActivity", "com.applovin.sdk.AppLovinWebViewActivity", "com.applovin.mediation.MaxDebuggerMultiAdActivity", "com.facebook.ads.AudienceNetworkActivity", "com.google.android.gms.ads.AdActivity", "com.google.android.gms.common.api.GoogleApiActivity", "com.my.target.common.MyTargetActivity", "com.unity3d.services.ads.adunit.AdUnitActivity", "com.unity3d.services.ads.adunit.AdUnitTransparentActivity", "com.unity3d.services.ads.adunit.AdUnitTransparentSoftwareActivity", "com.unity3d.services.ads.adunit.AdUnitSoftwareActivity", "com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity", "com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity", "com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore", "com.yandex.mobile.ads.AdActivity", "net.pubnative.lite.sdk.consent.UserConsentActivity", "net.pubnative.lite.sdk.interstitial.activity.MraidInterstitialActivity", "net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity", "net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity", "com.verizon.ads.interstitialvastadapter.VASTActivity", "com.verizon.ads.interstitialwebadapter.WebViewActivity", "com.verizon.ads.webview.MRAIDExpandedActivity", "io.bidmachine.nativead.view.VideoPlayerActivity", "io.bidmachine.ads.networks.mraid.MraidActivity", "com.lorrafen.lanvitec.ui.DialogLanviTecActivity", "com.lorrafen.lanvitec.ui.HtmlLanviTecActivity", "com.lorrafen.rate.ui.RateActivity", "com.explorestack.iab.mraid.activity.MraidActivity", "com.explorestack.iab.vast.activity.VastActivity", "com.vungle.warren.ui.VungleActivity", "com.criteo.publisher.CriteoInterstitialActivity", "com.inmobi.ads.rendering.InMobiAdActivity", "io.presage.interstitial.ui.InterstitialActivity", "io.presage.interstitial.ui.InterstitialAndroid8TransparentActivity", "io.presage.interstitial.ui.InterstitialAndroid8RotableActivity", "io.presage.mraid.browser.ShortcutActivity", "io.presage.mraid.browser.Android8AndLaterShortcutActivity", "com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity", "com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity", "com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity", "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity", "com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity", "com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity", "com.bytedance.sdk.openadsdk.activity.TTFullScreenExpressVideoActivity", "com.bytedance.sdk.openadsdk.activity.TTDelegateActivity", "com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity", "com.bytedance.sdk.openadsdk.adapter.PangleAdInterstitialActivity", "com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity", "com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity", "com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity", "com.hyprmx.android.sdk.videoplayer.HyprMXVideoPlayerActivity", "com.lorrafen.ads.safety.easyad.EasyAdActivity", "com.lorrafen.ads.safety.easyad.EasyAdBrowserActivity"});

    /**
     * Stateless Rx mapper reused through INSTANCE; it discards the integer half of each lifecycle
     * event pair and passes on only the activity.
     */
    public static final class ActiveActivityMapper<T, R> implements Function {
        public static final ActiveActivityMapper INSTANCE = new ActiveActivityMapper();

        public ActiveActivityMapper() {
        }

        @NotNull
        public final Activity apply(@NotNull Pair<Integer, ? extends Activity> pair) {
            Intrinsics.checkNotNullParameter(pair, "it");
            return pair.getSecond();
        }

        /**
         * Untyped Rx entry point that casts its input to Pair and delegates to the typed overload,
         * so any other input type fails with ClassCastException.
         */
        @Override
        public Object apply(Object obj) {
            return apply((Pair) obj);
        }
    }

    /**
     * Merges two sources: activities from lifecycle events, plus the activity current at
     * subscription time, so a subscriber that arrives after a screen is already open still sees
     * it. An activity may be emitted again when it later produces a lifecycle event.
     */
    @NotNull
    public static final Observable<Activity> activeActivities(@NotNull ActivityLifecycle activityLifecycle) {
        Intrinsics.checkNotNullParameter(activityLifecycle, "$this$asActiveActivityObservable");
        Observable<Activity> observable = Observable.merge(activityLifecycle.observeLifecycleEvents().map(ActiveActivityMapper.INSTANCE), Observable.create(new ObservableOnSubscribe<Activity>() {
            // Emits the activity that is current at subscription time, if any
            @Override
            public final void subscribe(@NotNull ObservableEmitter<Activity> observableEmitter) {
                Intrinsics.checkNotNullParameter(observableEmitter, "emitter");
                Activity currentActivity = activityLifecycle.getCurrentActivity();
                // With no current activity the snapshot source emits nothing.
                if (currentActivity != null) {
                    observableEmitter.onNext(currentActivity);
                }
                // Completing this source does not end the merged stream, which stays open as long
                // as the lifecycle event stream does.
                observableEmitter.onComplete();
            }
        })).filter(NotFinishingFilter.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.merge(\n      …ilter { !it.isFinishing }");
        return observable;
    }

    /**
     * Drops activities on which finish() has already been called, so a closing screen is never
     * reported as active.
     */
    public static final class NotFinishingFilter<T> implements Predicate<Activity> {
        public static final NotFinishingFilter INSTANCE = new NotFinishingFilter();

        public NotFinishingFilter() {
        }

        @Override
        public final boolean test(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "it");
            return !activity.isFinishing();
        }
    }

    /**
     * Only activities reported in lifecycle states 100, 101 or 102 enter this stream; the filter
     * then removes ad screens and finishing activities, so subscribers see only live app screens.
     */
    @NotNull
    public static final Observable<Activity> activeClientActivities(@NotNull ActivityLifecycle activityLifecycle) {
        Intrinsics.checkNotNullParameter(activityLifecycle, "$this$asActiveClientActivityObservable");
        Observable<Activity> filter = activityLifecycle.observeActivitiesIn(100, 101, 102).filter(ClientNotFinishingFilter.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(filter, "asActivityInStateObserva…vity && !it.isFinishing }");
        return filter;
    }

    public static final class ClientNotFinishingFilter<T> implements Predicate<Activity> {
        public static final ClientNotFinishingFilter INSTANCE = new ClientNotFinishingFilter();

        public ClientNotFinishingFilter() {
        }

        @Override
        public final boolean test(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "it");
            // Rejects when either check fails: an ad activity is dropped even while alive, and a
            // client activity is dropped once it is finishing.
            if (!isClientActivity(activity) || activity.isFinishing()) {
                return false;
            }
            return true;
        }
    }

    /**
     * getLocalClassName strips the app's package prefix only from classes in that package;
     * activities in other packages keep their full name, which is the form stored in the list.
     */
    public static final boolean isAdActivity(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "$this$isAdActivity");
        return AD_ACTIVITY_CLASSES.contains(activity.getLocalClassName());
    }

    /**
     * Defined only as the negation of isAdActivity, so every activity not on the list, including
     * unlisted third-party screens, counts as a client activity.
     */
    public static final boolean isClientActivity(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "$this$isClientActivity");
        return !isAdActivity(activity);
    }
}
