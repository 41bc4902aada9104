/*
 * Runs one interstitial load per subscription. It creates a fresh SDK interstitial for the
 * provider's interstitial ad unit and applies keywords built from an optional bid. It then
 * attaches an InterstitialLoadListener that completes the emitter and registers a LoadCancellable
 * that shares the same loading flag. Only after that does it start the load, so subscribing to the
 * same Single again repeats the whole request with a new interstitial.
 */
package app.mediation.mopub.interstitial;

import android.app.Activity;

import com.mopub.mobileads.MoPubInterstitial;

import app.ads.AdType;
import app.ads.model.Identifiable;
import ads.bid.result.Bid;
import ads.mopub.AdKeywords;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class InterstitialLoadOnSubscribe<T> implements SingleOnSubscribe<InterstitialResult> {

    public final MoPubInterstitialProvider provider;
    public final Activity activity;
    public final Bid bid;
    public final Identifiable impressionId;
    public final long startTime;

    @Override
    public final void subscribe(@NotNull SingleEmitter<InterstitialResult> emitter) {
        MoPubInterstitial interstitial = new MoPubInterstitial(this.activity,
                this.provider.mediator.getAdUnitId(AdType.INTERSTITIAL));
        // The flag starts true. The listener clears it on success and the cancellable reads it, so
        // disposing destroys only a load that has not succeeded.
        AtomicBoolean isLoading = new AtomicBoolean(true);
        AdKeywords.Builder builder = new AdKeywords.Builder();

        Bid bid = this.bid;
        // With a null bid no payload is added, and the keywords come from the builder alone.
        if (bid != null) {
            builder.addKeywords(bid.getPayload());
        }

        AdKeywords keywords = builder.build();
        interstitial.setKeywords(keywords.getKeywords());
        interstitial.setLocalExtras(keywords.getKeywordMap());
        interstitial.setInterstitialAdListener(new InterstitialLoadListener
                (this, isLoading,
                emitter));

        // The cancellable is registered before load() so that a dispose arriving during the load
        // can still release the interstitial.
        emitter.setCancellable(new LoadCancellable(
                isLoading, interstitial));

        interstitial.load();
    }

    public InterstitialLoadOnSubscribe (MoPubInterstitialProvider provider, Activity activity, Bid bid,
                                        Identifiable impressionId, long startTime) {
        this.provider = provider;
        this.activity = activity;
        this.bid = bid;
        this.impressionId = impressionId;
        this.startTime = startTime;
    }

}
