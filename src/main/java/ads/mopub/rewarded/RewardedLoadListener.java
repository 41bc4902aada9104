/*
 * Receives the load callbacks for one RewardedLoader subscription and turns them into a single
 * RewardedResult on the emitter. A failure becomes a RewardedError carrying the error code text. A
 * success gathers the response details through MoPubRewardedExtensionsKt, builds an impression
 * event, a placement logger and a MoPubRewardedAd, and emits a RewardedSuccess. Every outcome logs
 * the waterfall before it emits, and emitting disposes the emitter, which runs
 * ListenerRemovalDisposable.
 */
package ads.mopub.rewarded;

import app.ads.AdNetwork;
import app.ads.AdType;
import ads.mopub.MoPubImpressionEvent;
import ads.rewarded.logging.RewardedPlacementLogger;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.network.ImpressionData;

import io.reactivex.SingleEmitter;

import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class RewardedLoadListener extends AdUnitRewardedListener {
    public final RewardedLoader loader;
    public final SingleEmitter<RewardedResult> emitter;

    public RewardedLoadListener(RewardedLoader loader,
                                SingleEmitter<RewardedResult> emitter,
                                String adUnit) {
        super(adUnit);
        this.loader = loader;
        this.emitter = emitter;
    }

    @Override
    public void onRewardedVideoLoadFailure(@NotNull String adUnitId, @NotNull MoPubErrorCode errorCode) {
        // The whole message is the error code's toString text, for example INTERNAL_ERROR when
        // RewardedLoader's load call is rejected.
        RewardedResult.RewardedError error = new RewardedResult.RewardedError(errorCode.toString());

        loader.provider.logWaterfall(loader.impressionId, adUnitId);

        emitter.onSuccess(error);
    }

    @Override
    public void onRewardedVideoLoadSuccess(@NotNull String adUnitId) {
        AdType adType = AdType.REWARDED;

        // ImpressionData - additional info from mediation networks
        AdNetwork adNetwork = MoPubRewardedExtensionsKt.getAdNetwork(loader.provider.mediator, adUnitId);
        // The network, impression data and line items are required, and a missing one ends the
        // load with an error result. The creative id may be null.
        if (adNetwork == null) {
            emitMissingData(adUnitId, "ad network");
            return;
        }
        // Not checked for null; a null id goes into the impression event as it is.
        String easyCreativeId = MoPubRewardedExtensionsKt.getEasyCreativeId(loader.provider.mediator, adUnitId);
        ImpressionData impressionData = MoPubRewardedExtensionsKt.getImpressionData(loader.provider.mediator, adUnitId);
        if (impressionData == null) {
            emitMissingData(adUnitId, "impression data");
            return;
        }
        Map<String, String> lineItems = MoPubRewardedExtensionsKt.getLineItems(loader.provider.mediator, adUnitId);
        if (lineItems == null) {
            emitMissingData(adUnitId, "line items");
            return;
        }

        // The start time comes from the loader and the end time from the provider clock now. For
        // example, startTime 1000 and now() 1350 put 350 clock units between the two stamps.
        MoPubImpressionEvent data = new MoPubImpressionEvent(
                adType,
                loader.impressionId,
                loader.startTime,
                loader.provider.clock.now(),
                adNetwork,
                adUnitId,
                easyCreativeId,
                impressionData,
                lineItems
        );

        RewardedPlacementLogger logger = new RewardedPlacementLogger(data, loader.provider.eventLogger);

        // Constructing the ad registers its own listener on the mediator, and that listener stays
        // registered after this load listener is removed.
        MoPubRewardedAd impl = new MoPubRewardedAd(
                data,
                logger,
                loader.provider.sessionTracker,
                adUnitId,
                loader.provider.mediator
        );

        RewardedResult.RewardedSuccess success = new RewardedResult.RewardedSuccess(impl);

        loader.provider.logWaterfall(loader.impressionId, adUnitId);

        emitter.onSuccess(success);
    }

    private void emitMissingData(String adUnitId, String what) {
        loader.provider.logWaterfall(loader.impressionId, adUnitId);
        // Reported as a normal result; for example, a null line items map yields the message
        // Missing line items.
        emitter.onSuccess(new RewardedResult.RewardedError("Missing " + what));
    }
}
