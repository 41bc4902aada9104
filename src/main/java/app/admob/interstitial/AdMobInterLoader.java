/*
 * Loads an AdMob interstitial for a post-bid request and wraps the result in an RxJava Single of
 * AdResult. The provider first maps the request's price floor to a (price, ad unit) pair. If no
 * pair is found, an immediate Failure is returned. SDK load errors also arrive as a Failure,
 * emitted through onSuccess, so the Single itself does not error for them. A successful load wraps
 * the SDK ad, its impression data and a logger in AdMobInterstitial. Disposing before the load
 * ends detaches the SDK listener.
 */
package app.admob.interstitial;

import app.ads.AdNetwork;
import app.bidding.adapter.AdResult;
import app.bidding.adapter.request.AdRequestParams;
import app.bidding.adapter.request.PostBidRequestBase;
import app.sdk.ads.bidding.log.AdLogger;
import ads.interstitial.BannerAdapter;
import app.modules.ads.controller.interstitial.log.InterstitialLoggerImpl;
import com.app.ads.common.logger.provider.di.LoggerDi;
import app.admob.interstitial.di.AdMobInterstitialDi;
import app.ads.model.AdInfoImpl;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.ResponseInfo;
import com.mopub.mobileads.GooglePlayServicesAdapterConfiguration;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Cancellable;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class AdMobInterLoader extends PostBidRequestBase<AdMobPostBidProvider> {
    public final LoggerDi adDi;

    @Override
    @NotNull
    public Single<AdResult<BannerAdapter>> loadInternal(
            @NotNull final AdRequestParams params, final long loadTime) {
        // A null result means no ad unit could be matched to the floor. Otherwise, the pair's
        // first value is the price reported in the result and the impression data.
        final Pair<Double, String> adUnitForPrice = this.getProvider().findAdUnitForPrice(params.getPriceFloor());
        if (adUnitForPrice == null) {


            // The failure is a success value of the Single, so subscribers handle it as an
            // ordinary result rather than an error.
            Single<AdResult<BannerAdapter>> failure = Single.just((AdResult) (new AdResult.Failure(this.getAdNetwork(), "Unable to serve ad due to missing adUnit.")));
            return failure;
        } else {
            final double price = adUnitForPrice.getFirst().doubleValue();
            final String adUnit = adUnitForPrice.getSecond();
            AdLogger.INSTANCE.log("[AdMobInter] process request with priceFloor: " + price + " & adUnit: " + adUnit);
            Single<AdResult<BannerAdapter>> request = Single.create(new SingleOnSubscribe() {
                @Override
                public void subscribe(@NotNull final SingleEmitter emitter) {
                    // This flag stays true until onAdLoaded runs. Cancellation only clears the
                    // listener while the flag is still true.
                    final AtomicBoolean loading = new AtomicBoolean(true);
                    final InterstitialAd ad = new InterstitialAd(params.getContext());
                    ad.setAdUnitId(adUnit);
                    ad.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int error) {
                            // The provider turns the SDK's integer error code into a message. The
                            // loading flag is left true, so a later disposal still clears this
                            // listener.
                            AdResult result = new AdResult.Failure(AdMobInterLoader.this.getAdNetwork(), AdMobInterLoader.this.getProvider().getErrorMessage(error));
                            emitter.onSuccess(result);
                        }

                        @Override
                        public void onAdLoaded() {
                            ResponseInfo responseInfo = ad.getResponseInfo();
                            // The impression data records both the loadTime passed in and the
                            // calendar's current time. The response id is null when the SDK
                            // returns no response info.
                            AdInfoImpl adInfo = new AdInfoImpl(AdMobInterLoader.this.getAdType(), params.getImpressionId(), price, loadTime, AdMobInterLoader.this.getCalendar().getTimeMillis(), AdNetwork.ADMOB_POSTBID, adUnit, responseInfo != null ? responseInfo.getResponseId() : null);
                            InterstitialLoggerImpl logger = new InterstitialLoggerImpl(adInfo, AdMobInterLoader.this.adDi);
                            // Success reports the provider's network, while the failures above
                            // report this loader's getAdNetwork().
                            AdNetwork providerNetwork = AdMobInterLoader.this.getProvider().getAdNetwork();
                            AdMobInterstitial interstitial = new AdMobInterstitial(adInfo, logger, ad);
                            AdResult result = new AdResult.Success<>(providerNetwork, price, interstitial);
                            // The flag is cleared before emitting. Otherwise, a disposal triggered
                            // by the success could null the listener that AdMobInterstitial has
                            // just installed on the ad.
                            loading.set(false);
                            emitter.onSuccess(result);
                        }
                    });
                    Cancellable cancellable = new Cancellable() {
                        @Override
                        public final void cancel() {
                            if (loading.get()) {
                                ad.setAdListener(null);
                            }
                        }
                    };
                    // The cancellable is registered before loadAd, so a disposal while the request
                    // is in flight is covered.
                    emitter.setCancellable(cancellable);
                    ad.loadAd(GooglePlayServicesAdapterConfiguration.forwardNpaIfSet(new AdRequest.Builder()).build());
                }
            });
            return request;
        }
    }

    /**
     * The provider and calendar go to the base class. The logger dependencies are kept so that
     * each loaded ad gets its own InterstitialLogger.
     */
    public AdMobInterLoader(@NotNull AdMobInterstitialDi di) {
        super(di.getProvider(), di.getCalendar());
        this.adDi = di.getLoggerDi();
    }
}
