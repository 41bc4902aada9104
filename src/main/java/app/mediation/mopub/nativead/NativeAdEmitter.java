/*
 * Runs one native ad request each time the Single from NativeAdProvider.load is subscribed. It
 * builds a MoPubNative for the provider's native ad unit, registers the provider's renderers,
 * turns the bid payload into keywords, sets local extras and request parameters from those
 * keywords, installs the cancel hook and then starts the request. Each subscription gets a fresh
 * loading flag and MoPubNative holder, shared with NativeAdLoadListener and
 * NativeAdCancelListener, which report the outcome through the emitter.
 */
package app.mediation.mopub.nativead;

import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.RequestParameters;

import app.ads.AdType;
import ads.bid.result.Bid;
import ads.mopub.AdKeywords;
import app.ads.model.Identifiable;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

public final class NativeAdEmitter<T> implements SingleOnSubscribe<NativeResult> {
    public final NativeAdProvider provider;

    public final Identifiable impressionId;
    public final long startTime;
    public final NativeAdParams params;

    @Override
    public final void subscribe(@NotNull SingleEmitter<NativeResult> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Starts true, and the load listener clears it on success, so a later cancel no longer
        // destroys the ad that was delivered.
        AtomicBoolean loading = new AtomicBoolean(true);
        Ref.ObjectRef moPubNativeAd = new Ref.ObjectRef();
        Unit unit = Unit.INSTANCE;
        moPubNativeAd.element = null;
        NativeAdLoadListener loadListener = new NativeAdLoadListener(this, loading, moPubNativeAd, emitter);
        MoPubNative moPubNative = new MoPubNative(this.provider.context, this.provider.mediator.getAdUnitId(AdType.NATIVE), loadListener);
        Collection renderers = this.provider.renderers;
        Iterator iterator = renderers.iterator();

        // Every renderer in the provider's shared list is registered before the request starts.
        while(iterator.hasNext()) {
            MoPubAdRenderer renderer = (MoPubAdRenderer)iterator.next();
            moPubNative.registerAdRenderer(renderer);
        }

        moPubNativeAd.element = moPubNative;
        AdKeywords.Builder keywordsBuilder = new AdKeywords.Builder();
        Bid bid = this.params.getBid();
        // Without a bid the keywords stay empty, and both the local extras and the request
        // parameters are built from that same keyword set.
        if (bid != null) {
            keywordsBuilder.addKeywords(bid.getPayload());
        }

        AdKeywords keywords = keywordsBuilder.build();
        ((MoPubNative)moPubNativeAd.element).setLocalExtras(this.provider.createLocalExtras(this.params.getType(), keywords));
        RequestParameters requestParameters = (new RequestParameters.Builder()).keywords(keywords.getKeywords()).build();
        Intrinsics.checkNotNullExpressionValue(requestParameters, "RequestParameters.Builde…\n                .build()");
        // The cancel hook is set before makeRequest, so a dispose that arrives while loading can
        // still reach this request.
        emitter.setCancellable(new NativeAdCancelListener(loading, moPubNativeAd));
        ((MoPubNative)moPubNativeAd.element).makeRequest(requestParameters);
    }

    public NativeAdEmitter(NativeAdProvider provider, Identifiable impressionId, long startTime, NativeAdParams params) {
        this.provider = provider;
        this.impressionId = impressionId;
        this.startTime = startTime;
        this.params = params;
    }
}
