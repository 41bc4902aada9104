/*
 * Runs one banner load when the loader's Single is subscribed. It links the AdView to a listener
 * and a cancellable through a fresh active flag, then starts the AdMob request. The fields carry
 * the request data that the listener copies into the ad's info.
 */
package app.ads.admob.banner;

import banner.BannerPostBidParams;
import app.core.ads.display.banner.BannerPosition;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.GooglePlayServicesAdapterConfiguration;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BannerAdLoadSubscriber<T> implements SingleOnSubscribe {

    public final AdMobBannerLoader loader;
    public final AdView adView;
    public final BannerPostBidParams params;
    /**
     * The timestamp passed to loadInternal, used as the request time of the loaded ad.
     */
    public final long startTime;
    public final String adUnitId;
    public final double price;
    public final BannerPosition position;

    @Override
    public final void subscribe(@NotNull SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Stays true until the ad has loaded; while true, cancelling tears the view down.
        AtomicBoolean active = new AtomicBoolean(true);
        // The listener and the cancellable are set before loadAd, so no callback or early disposal
        // is missed.
        this.adView.setAdListener(new BannerAdListener(this, active, emitter));
        emitter.setCancellable(new BannerAdCancellable(this, active));
        // The request builder passes through forwardNpaIfSet before it is built.
        this.adView.loadAd(GooglePlayServicesAdapterConfiguration.forwardNpaIfSet(new AdRequest.Builder()).build());
    }

    public BannerAdLoadSubscriber(AdMobBannerLoader loader, AdView adView, BannerPostBidParams params, long startTime, String adUnit, double price, BannerPosition position) {
        this.loader = loader;
        this.adView = adView;
        this.params = params;
        this.startTime = startTime;
        this.adUnitId = adUnit;
        this.price = price;
        this.position = position;
    }
}
