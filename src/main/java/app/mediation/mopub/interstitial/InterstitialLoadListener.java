/*
 * Turns the SDK's load callbacks into the outcome of an RxJava Single. On a successful load it
 * builds an impression event from the creating InterstitialLoadOnSubscribe's impression id and
 * start time plus the ad's network, unit, creative, impression data and line items. It then wraps
 * the interstitial with a logger and emits it as a success. On a failure it emits an error result
 * through the same success channel. Both paths report the load outcome to the shared ad utilities
 * and log the waterfall through the subscriber's provider.
 */
package app.mediation.mopub.interstitial;

import ads.mopub.MoPubAdUtils;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.network.ImpressionData;

import app.ads.AdType;
import app.ads.AdNetwork;
import app.ads.model.Identifiable;
import ads.mopub.MoPubImpressionEvent;
import app.modules.ads.controller.interstitial.log.InterstitialLoggerImpl;
import com.app.ads.common.logger.provider.di.LoggerDi;

import io.reactivex.SingleEmitter;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public
final
class InterstitialLoadListener
    extends DefaultInterstitialListener {

    public final InterstitialLoadOnSubscribe onSubscribe;
    /**
     * This is the same flag that LoadCancellable checks. Clearing it on success stops a later
     * dispose from destroying an interstitial that has already been handed out.
     */
    public final AtomicBoolean loading;
    public final SingleEmitter<InterstitialResult> emitter;

    @Override
    public
    void onInterstitialLoaded(@NotNull final MoPubInterstitial interstitial) {
        MoPubAdUtils.onLoadResult(null, interstitial.getActivity());
        final AdType adType = AdType.INTERSTITIAL;
        final Identifiable impressionId = this.onSubscribe.impressionId;
        final long startTime = this.onSubscribe.startTime;
        // Load time comes from the provider's clock, the same clock that stamped startTime in
        // loadAd, so the two values share a time base.
        final long loadTime = this.onSubscribe.provider.clock.currentTimeMillis();

        final AdNetwork network = InterstitialExtKt.getAdNetwork(interstitial);
        // Each requireNonNull throws NullPointerException when a value is missing. The exception
        // leaves this SDK callback without anything being sent to the emitter.
        Objects.requireNonNull(network);
        final String adUnit = interstitial.getAdUnitId();
        Objects.requireNonNull(adUnit);
        final String creativeId = InterstitialExtKt.getCreativeId(interstitial);
        final ImpressionData impData = InterstitialExtKt.getImpressionData(interstitial);
        Objects.requireNonNull(impData);
        final Map<String, String> lineItems = InterstitialExtKt.getLineItems(interstitial);
        Objects.requireNonNull(lineItems);
        final MoPubImpressionEvent impressionData = new MoPubImpressionEvent(adType, impressionId, startTime, loadTime, network, adUnit, creativeId, impData, lineItems);
        final LoggerDi loggerDi = this.onSubscribe.provider.loggerDi;
        final InterstitialLoggerImpl interstitialLogger = new InterstitialLoggerImpl(impressionData, loggerDi);
        final MoPubInterstitialImpl mpInterstitial = new MoPubInterstitialImpl(impressionData, interstitialLogger, interstitial);
        final InterstitialResult.InterstitialSuccess result = new InterstitialResult.InterstitialSuccess(mpInterstitial);
        // The flag is cleared before emitting. If the subscriber disposes in response to the
        // result, the cancellable then sees a finished load and leaves the interstitial alive.
        this.loading.set(false);
        this.onSubscribe.provider.logWaterfall(this.onSubscribe.impressionId, interstitial);
        this.emitter.onSuccess(result);
    }

    @Override
    public
    void onInterstitialFailed(@NotNull final MoPubInterstitial interstitial,
                              @NotNull final MoPubErrorCode errorCode) {
        MoPubAdUtils.onLoadResult(errorCode, interstitial.getActivity());
        final String message = errorCode.toString();
        final InterstitialResult.InterstitialError failed =
                new InterstitialResult.InterstitialError(message);
        this.onSubscribe.provider.logWaterfall(
                this.onSubscribe.impressionId, interstitial);
        // A failure is emitted as a success carrying InterstitialError, so this path never calls
        // onError. Subscribers tell the outcomes apart by the result type.
        this.emitter.onSuccess(failed);
    }

    public InterstitialLoadListener(InterstitialLoadOnSubscribe onSubscribe, AtomicBoolean loading,
                                    SingleEmitter<InterstitialResult> emitter) {
        this.onSubscribe = onSubscribe;
        this.loading = loading;
        this.emitter = emitter;
    }
}
