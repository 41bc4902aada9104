/*
 * Turns the SDK's rewarded load callbacks into one AdResult on the Single. Both outcomes go
 * through onSuccess, so a load failure reaches subscribers as an AdResult.Failure value rather
 * than as a stream error. On success it builds impression data from the emitter's fields, the
 * provider's clock and the ad's response info. It then wraps the loaded RewardedAd with a
 * placement logger and the session manager in a RewardedWrapper.
 */
package app.admob.rewarded;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.bidding.adapter.AdResult;
import app.ads.model.AdInfoImpl;
import app.ads.model.Identifiable;
import app.lifecycle.session.SessionManager;
import ads.rewarded.logging.RewardedPlacementLogger;
import ads.rewarded.logging.deps.RewardedDependencies;

import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for ad load callback [RewardedLoadCallback] and emit result via [SingleEmitter]
 */
public final class AdLoadListener extends RewardedLoadCallback {

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
        // The integer code is wrapped in a LoadAdError only to be read back through getCode when
        // looking up the adapter's message text for it.
        LoadAdError error = new LoadAdError(errorCode);
        Intrinsics.checkNotNullParameter(error, "error");
        AdResult.Failure failure = new AdResult.Failure(AdMobRewardedProvider.getAdNetwork(AdLoadListener.this.loadEmitter.provider), AdMobRewardedProvider.getAdUnitProvider(AdLoadListener.this.loadEmitter.provider).getErrorMessage(error.getCode()));
        // onSuccess, not onError; the network named in the failure is the provider's own
        // getAdNetwork value.
        this.singleEmitter.onSuccess(failure);
    }

    @Override
    public void onRewardedAdLoaded() {
        AdType type = AdMobRewardedProvider.getAdType(AdLoadListener.this.loadEmitter.provider);
        Identifiable identifiable = AdLoadListener.this.loadEmitter.requestParams.getImpressionId();
        // p1 is the time captured when loadInternal was called and p2 is the clock now, so the
        // impression data holds both ends of the load.
        long p1 = this.loadEmitter.requestTime;
        long p2 = AdMobRewardedProvider.getTimeProvider(this.loadEmitter.provider).now();
        // The impression data is tagged ADMOB_POSTBID here, while the success result below takes
        // its network from the adapter's getAdNetwork.
        AdNetwork adapter = AdNetwork.ADMOB_POSTBID;
        ResponseInfo response = this.rewardedAd.getResponseInfo();
        // The response id is null when the SDK returns no ResponseInfo for this ad.
        AdInfoImpl impressionData = new AdInfoImpl(type, identifiable, AdLoadListener.this.loadEmitter.price, p1, p2, adapter, AdLoadListener.this.loadEmitter.adUnit, response != null ? response.getResponseId() : null);
        RewardedDependencies config = AdMobRewardedProvider.getSlotConfig(this.loadEmitter.provider);
        RewardedPlacementLogger logger = new RewardedPlacementLogger(impressionData, config);
        AdNetwork net = AdMobRewardedProvider.getAdUnitProvider(this.loadEmitter.provider).getAdNetwork();
        AdLoadEmitter emitter = this.loadEmitter;
        double price = emitter.price;
        RewardedAd ad = this.rewardedAd;
        SessionManager tracker = AdMobRewardedProvider.getSessionManager(this.loadEmitter.provider);
        RewardedWrapper wrapper = new RewardedWrapper(impressionData, logger, ad, tracker);
        // Carries the adapter's network, the price chosen with the ad unit, and the wrapper that
        // later shows the ad.
        AdResult.Success result = new AdResult.Success(net, price, wrapper);
        this.singleEmitter.onSuccess(result);
    }


    public final AdLoadEmitter loadEmitter;
    public final RewardedAd rewardedAd;
    public final SingleEmitter singleEmitter;

    public AdLoadListener(AdLoadEmitter loadEmitter, RewardedAd rewardedAd, SingleEmitter singleEmitter) {
        this.loadEmitter = loadEmitter;
        this.rewardedAd = rewardedAd;
        this.singleEmitter = singleEmitter;
    }
}
