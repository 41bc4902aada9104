/*
 * Turns AdMob load callbacks for one request into a single AdResult on the request's Single. It
 * takes request data from the subscriber and network, type, clock and recorder from the loader's
 * static accessors.
 */
package app.ads.admob.banner;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.bidding.adapter.AdResult;
import app.core.ads.display.banner.BannerPosition;
import app.core.ads.format.banner.logging.AdLoggerImpl;
import app.banner.dependencies.BannerDependencies;
import app.ads.model.AdInfoImpl;
import app.ads.model.Identifiable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.ResponseInfo;

import io.reactivex.SingleEmitter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BannerAdListener extends AdListener {

    public final BannerAdLoadSubscriber subscriber;
    public final AtomicBoolean active;
    public final SingleEmitter emitter;

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdNetwork network = AdMobBannerLoader.getProviderType(subscriber.loader);
        String message = AdMobBannerLoader.getConfig(subscriber.loader).getErrorMessage(errorCode);
        // The active flag stays true here, so when RxJava's create emitter disposes its
        // cancellable after onSuccess, the failed view is destroyed and removed from its parent.
        emitter.onSuccess(new AdResult.Failure(network, message));
    }

    @Override
    public void onAdLoaded() {
        AdType adType = AdMobBannerLoader.getAdType(subscriber.loader);
        Identifiable requestId = subscriber.params.getImpressionId();
        long requestTimestamp = subscriber.startTime;
        long responseTimestamp = AdMobBannerLoader.getClock(subscriber.loader).now();
        AdNetwork providerType = AdNetwork.ADMOB_POSTBID;
        String adUnit = subscriber.adUnitId;
        ResponseInfo responseInfo = subscriber.adView.getResponseInfo();
        // The creative id is the response id, or null when the view has no ResponseInfo.
        String creativeId = responseInfo != null ? responseInfo.getResponseId() : null;
        double price = subscriber.price;
        AdInfoImpl data = new AdInfoImpl(adType, requestId, price, requestTimestamp, responseTimestamp, providerType, adUnit, creativeId);
        BannerPosition position = subscriber.position;
        String placement = subscriber.params.getPlacement();
        BannerDependencies recorder = AdMobBannerLoader.getMetricsRecorder(subscriber.loader);
        AdLoggerImpl logger = new AdLoggerImpl(data, position, placement, recorder);
        AdView adView = subscriber.adView;
        // Constructing the ad installs its own listener on the view, replacing this one, so no
        // further load callbacks reach the emitter.
        AdMobBannerAd ad = new AdMobBannerAd(adView, data, logger);

        // Must come before onSuccess: the emitter disposes the cancellable right after delivering,
        // and with the flag still true that would destroy the view just handed over.
        active.set(false);
        AdNetwork provider = AdMobBannerLoader.getConfig(subscriber.loader).getAdNetwork();
        emitter.onSuccess(new AdResult.Success<>(provider, price, ad));
    }

    public BannerAdListener(BannerAdLoadSubscriber subscriber, AtomicBoolean active, SingleEmitter emitter) {
        this.subscriber = subscriber;
        this.active = active;
        this.emitter = emitter;
    }
}
