/*
 * Receives the outcome of one MoPubNative request and turns it into a NativeResult on the Single
 * emitter. On failure it logs waterfall data and emits a NativeError with the error code's text.
 * On success it stores the ad response and reads the network, creative id, impression data and
 * line items. It then builds a MoPubImpressionEvent with the request's start time and the current
 * clock time, clears the loading flag, logs waterfall data and emits a NativeSuccess wrapping a
 * NativeAdView. Both outcomes go through onSuccess, so subscribers never see an error signal from
 * this listener.
 */
package app.mediation.mopub.nativead;

import com.mopub.mobileads.MoPubFork;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.network.ImpressionData;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.nativecache.reporting.DefaultPlacementReporter;
import app.ads.nativecache.reporting.PlacementReporter;
import ads.mopub.MoPubImpressionEvent;

import io.reactivex.SingleEmitter;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

public final class NativeAdLoadListener implements MoPubNative.MoPubNativeNetworkListener {
    public final NativeAdEmitter parent;
    public final AtomicBoolean loading;
    public final Ref.ObjectRef mpnHolder;
    public final SingleEmitter emitter;

    @Override
    public void onNativeFail(@NotNull NativeErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        NativeAdProvider provider = this.parent.provider;
        MoPubNative moPubNative = (MoPubNative)this.mpnHolder.element;
        if (moPubNative == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moPubNativeAd");
        }

        provider.logWaterfallData(this.parent.impressionId, moPubNative);
        SingleEmitter singleEmitter = this.emitter;
        String error = errorCode.toString();
        Intrinsics.checkNotNullExpressionValue(error, "errorCode.toString()");
        singleEmitter.onSuccess(new NativeResult.NativeError(error));
    }

    @Override
    public void onNativeLoad(@NotNull NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        // This runs before the lookups below, which all go through MoPubFork to find this ad's
        // response.
        MoPubFork.rememberAdResponse(nativeAd, (MoPubNative) this.mpnHolder.element);
        AdType adType = AdType.NATIVE;
        AdNetwork network = NativeAdExtKt.adNetwork(nativeAd);
        // Each of these not-null checks throws when its value is missing, so a loaded ad without a
        // network, creative id, impression data or line items ends in an exception and emits no
        // result.
        Intrinsics.checkNotNull(network);

        String adUnitId = nativeAd.getAdUnitId();
        Intrinsics.checkNotNullExpressionValue(adUnitId, "nativeAd.adUnitId");
        String creativeId = NativeAdExtKt.easyCreativeId(nativeAd);
        Intrinsics.checkNotNull(creativeId);

        ImpressionData data = MoPubFork.getImpressionData(nativeAd);
        Intrinsics.checkNotNull(data);

        Intrinsics.checkNotNullExpressionValue(data, "nativeAd.impressionData!!");
        Map<String, String> lineItems = NativeAdExtKt.lineItems(nativeAd);
        Intrinsics.checkNotNull(lineItems);

        // The event carries both the request start time and the clock reading at load, for example
        // 1000 and 1350 for a load that took 350 clock units.
        MoPubImpressionEvent event = new MoPubImpressionEvent(adType, this.parent.impressionId, this.parent.startTime, this.parent.provider.clock.now(), network, adUnitId, creativeId, data, lineItems);
        PlacementReporter logger = new DefaultPlacementReporter(event, this.parent.provider.adEvents);
        // The flag is cleared before emitting, so a dispose after delivery no longer destroys the
        // MoPubNative through the cancel hook.
        this.loading.set(false);
        NativeAdProvider provider = this.parent.provider;
        MoPubNative moPubNative = (MoPubNative)this.mpnHolder.element;
        if (moPubNative == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moPubNativeAd");
        }

        provider.logWaterfallData(this.parent.impressionId, moPubNative);
        SingleEmitter singleEmitter = this.emitter;
        int type = this.parent.params.getType();
        String placement = this.parent.params.getPlacement();

        singleEmitter.onSuccess(new NativeResult.NativeSuccess(new NativeAdView(type, event, logger, placement, nativeAd)));
    }

    public NativeAdLoadListener(NativeAdEmitter parent, AtomicBoolean loading, Ref.ObjectRef mpnHolder, SingleEmitter emitter) {
        this.parent = parent;
        this.loading = loading;
        this.mpnHolder = mpnHolder;
        this.emitter = emitter;
    }
}
