/*
 * Performs one rewarded load per subscription. It creates a RewardedLoadListener for the rewarded
 * ad unit, ties that listener's removal to the emitter, and builds keywords from the optional bid.
 * It then asks MoPubFork to load the ad unit, passing those keywords to the request and the
 * mediation settings, and the result arrives through the listener's callbacks.
 */
package ads.mopub.rewarded;

import app.ads.AdType;
import app.ads.model.Identifiable;
import ads.bid.result.Bid;
import ads.mopub.AdKeywords;

import com.mopub.mobileads.BidMachineMediationSettings;
import com.mopub.mobileads.FacebookMediationSettings;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.mopub.mobileads.MoPubFork;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;

public final class RewardedLoader implements SingleOnSubscribe<RewardedResult> {
    public final MoPubRewardedProvider provider;
    public final Identifiable impressionId;
    public final long startTime;
    public final Bid bid;

    public RewardedLoader(MoPubRewardedProvider provider,
                          Identifiable impressionId,
                          long startTime,
                          Bid bid) {
        this.provider = provider;
        this.impressionId = impressionId;
        this.startTime = startTime;
        this.bid = bid;
    }

    @Override
    public final void subscribe(@NotNull SingleEmitter<RewardedResult> emitter) {
        AdType adType = AdType.REWARDED;
        RewardedLoadListener listener = new RewardedLoadListener(
                this,
                emitter,
                provider.mediator.getAdUnitId(adType)
        );

        // Installed before the listener is added, so disposing at any point also unregisters it.
        emitter.setCancellable(new ListenerRemovalDisposable(this, listener));

        AdKeywords.Builder builder = new AdKeywords.Builder();
        // Without a bid the builder is built empty, so the request carries no bid keywords.
        if (bid != null) {
            builder.addKeywords(bid.getPayload());
        }
        AdKeywords keywords = builder.build();

        String adUnit = provider.mediator.getAdUnitId(adType);

        // Added before the load call, so callbacks fired during or after loadRewardedVideo reach
        // the listener.
        provider.mediator.addListener(listener);

        if (!MoPubFork.loadRewardedVideo(
                adUnit,
                new MoPubRewardedVideoManager.RequestParameters(keywords.getKeywords()),
                new BidMachineMediationSettings(keywords.getKeywordMap()),
                new FacebookMediationSettings(keywords.getKeywordMap())
        )) {
            // A rejected request goes through the listener's normal failure path, so it logs the
            // waterfall and emits an INTERNAL_ERROR result.
            listener.onRewardedVideoLoadFailure(adUnit, MoPubErrorCode.INTERNAL_ERROR);
        }
    }
}
