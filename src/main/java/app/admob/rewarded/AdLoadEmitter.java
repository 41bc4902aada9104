/*
 * Starts one rewarded-ad load per subscription and reports the outcome through a Single. subscribe
 * builds the RewardedAd, wraps an AdLoadListener inside a DelegatingLoadCallback, registers a
 * CancelLoadHandler on the emitter and only then starts the load. When the SDK answers, the
 * listener reads the provider, request params, ad unit, request time and price back from this
 * instance.
 */
package app.admob.rewarded;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.mopub.mobileads.GooglePlayServicesAdapterConfiguration;

import app.bidding.adapter.request.AdRequestParams;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Emitter for ad load request. Creates a [DelegatingLoadCallback] with [AdLoadListener] delegate
 * and pass it as load callback with [RewardedAd.loadAd] call.
 */
public final class AdLoadEmitter<T> implements SingleOnSubscribe {

    @Override
    public final void subscribe(@NotNull SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        RewardedAd rewardedAd = new RewardedAd(requestParams.getContext(), adUnit);
        AdLoadListener listener = new AdLoadListener(this, rewardedAd, emitter);
        // The listener is wrapped rather than passed to the SDK directly so that cancellation can
        // clear the wrapper's delegate; the SDK keeps the wrapper, and later callbacks then reach
        // nothing.
        DelegatingLoadCallback callback = new DelegatingLoadCallback((RewardedAdLoadCallback) listener);
        // Detach the listener when the subscriber cancels
        emitter.setCancellable(new CancelLoadHandler(callback));
        // The builder goes through forwardNpaIfSet before build, so any non-personalized-ads
        // setting held by the MoPub adapter configuration applies to this request.
        AdRequest loadAd = GooglePlayServicesAdapterConfiguration.forwardNpaIfSet(new AdRequest.Builder()).build();
        // Called last, after setCancellable, so the cancel handler is in place before any load
        // callback can fire.
        rewardedAd.loadAd(loadAd, (RewardedAdLoadCallback) callback);
    }

    public final AdMobRewardedProvider provider;
    public final AdRequestParams requestParams;
    public final String adUnit;
    /**
     * Start of the load interval: copied into the impression data together with the clock reading
     * taken when the ad loads.
     */
    public final long requestTime;
    /**
     * The price that findAdUnitForPrice paired with adUnit; reported in both the impression data
     * and the success result.
     */
    public final double price;



    public AdLoadEmitter(AdMobRewardedProvider provider, AdRequestParams requestParams, String adUnit, long requestTime, double price) {
        this.provider = provider;
        this.requestParams = requestParams;
        this.adUnit = adUnit;
        this.requestTime = requestTime;
        this.price = price;
    }
}
