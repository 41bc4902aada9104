/*
 * Loads MoPub banners into a pool of views created when a container is attached. loadAd checks
 * initialization, config and show limits, then atomically claims the first view whose pending flag
 * is clear and returns a lazy Single. Subscribing sets the ad unit and bid keywords and starts the
 * request; the listener then emits either a success wrapping the view in a MoPubBannerAd or an
 * error carrying the MoPub code. A claimed view is freed by cancellation before it loads, or by
 * destroying the resulting ad. attach must run before loadAd, and unregister destroys the pool.
 */
package app.ads.banner;

import android.content.Context;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.model.Identifiable;
import ads.analytics.waterfall.WaterfallListener;
import ads.bid.result.Bid;
import mediator.config.AdTypeConfig;
import mediator.meta.MediatorTag;
import app.core.ads.display.banner.BannerContainer;
import app.core.ads.display.banner.BannerPosition;
import app.core.ads.format.banner.logging.AdLoggerImpl;
import app.banner.dependencies.BannerDependencies;
import ads.mopub.AdKeywords;
import ads.mopub.MoPubImpressionEvent;
import app.ads.mediator.AdUnitIdProvider;
import app.mopub.banner.di.MediatorDiScope;
import app.device.AppInfoKt;
import app.time.Calendar2;
import com.app.waterfall.WaterfallData;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.network.ImpressionData;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Cancellable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MoPubBannerAdLoader implements AdLoader2<AdTypeConfig, BannerMediatorParams> {
    /**
     * Set to true once the provider's init Completable completes; until then loadAd returns the
     * not-initialized error.
     */
    public boolean loaded;
    public BannerContainer container;
    public final AdUnitIdProvider adUnitIdProvider;
    public final WaterfallListener bannerStore;
    public final BannerDependencies eventLogger;
    public final Calendar2 clock;
    /**
     * Number of banner views attach creates, taken from the scope's getProviderId.
     */
    public final int poolSize;
    @NotNull
    public AdTypeConfig bannerConfig;
    /**
     * The view pool; each view's pending flag marks it as claimed by a load or by a live ad.
     */
    public final List<MoPubBannerView> banners;
    @NotNull
    public final Completable scheduler;

    @NotNull
    public AdTypeConfig getBannerConfig() {
        return this.bannerConfig;
    }

    @Override
    public void setConfig(@NotNull AdTypeConfig config) {
        Intrinsics.checkNotNullParameter(config, "<set-?>");
        this.bannerConfig = config;
    }

    @NotNull
    public Completable getScheduler() {
        return this.scheduler;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Subscribes to the init Completable here at construction, so loaded flips to true without any
     * later call.
     */
    public MoPubBannerAdLoader(@NotNull MediatorDiScope di) {
        Intrinsics.checkNotNullParameter(di, "di");
        this.adUnitIdProvider = di.getMediator();
        this.bannerStore = di.getLogger();
        this.eventLogger = di.getLoggerDi();
        this.clock = di.getCalendar();
        this.poolSize = di.getProviderId();
        this.bannerConfig = di.getConfig();
        this.banners = new ArrayList<>();
        this.scheduler = this.adUnitIdProvider.getInitCompletable();
        this.getScheduler().doOnComplete(new Action() {
            @Override
            public final void run() {
                MoPubBannerAdLoader.this.loaded = true;
            }
        }).subscribe();
    }

    /**
     * Replaces the container and appends poolSize new views to both the pool and the container.
     * With poolSize 0 no view exists, and every load ends with the no-loader error. Calling it
     * again without unregister adds another set of views.
     */
    @Override
    public void attach(@NotNull BannerContainer bannerContainer) {
        Intrinsics.checkNotNullParameter(bannerContainer, "bannerContainer");
        this.container = bannerContainer;
        int count = this.poolSize;

        for (int i = 1; i <= count; ++i) {
            MoPubBannerView banner = this.createBannerView(bannerContainer.getContext());
            this.banners.add(banner);
            bannerContainer.addBannerView(banner);
        }

    }

    public final MoPubBannerView createBannerView(Context context) {
        MoPubView.MoPubAdSize adSize;
        MoPubBannerView banner = new MoPubBannerView(context, null);
        // Autorefresh is off, so a view only requests an ad when BannerLoadSource calls loadAd.
        banner.setAutorefreshEnabled(false);
        // Tablets get the 90 height size; other devices get the 50 one.
        if (AppInfoKt.isTablet(context)) {
            adSize = MoPubView.MoPubAdSize.HEIGHT_90;
        } else {
            adSize = MoPubView.MoPubAdSize.HEIGHT_50;
        }

        banner.setAdSize(adSize);
        return banner;
    }

    @Override
    public boolean isReady() {
        // All three must hold: init is done, the banner config is enabled, and the provider allows
        // the banner ad unit id.
        return this.isLoaded() && this.getBannerConfig().isEnabled() && this.adUnitIdProvider.canShow(this.adUnitIdProvider.getAdUnitId(AdType.BANNER));
    }

    @Override
    @NotNull
    public Single<BannerResult> loadAd(@NotNull Identifiable impressionId, @NotNull BannerMediatorParams params) {
        Intrinsics.checkNotNullParameter(impressionId, "impressionId");
        Intrinsics.checkNotNullParameter(params, "params");
        // Taken at call time, not at subscription, and later becomes the start time of the
        // impression event.
        long loadRequestTimestamp = this.clock.now();
        AdTypeConfig config = this.getBannerConfig();
        Single result;
        // The checks run in this order so the error names the first cause. isReady repeats the
        // first two checks, so reaching the Limited branch means canShow refused the ad unit.
        if (!this.isLoaded()) {
            result = Single.just(new BannerResult.BannerError("Not initialized."));
            Intrinsics.checkNotNullExpressionValue(result, "Single.just(\n           …NITIALIZED)\n            )");
            return result;
        } else if (!config.isEnabled()) {
            result = Single.just(new BannerResult.BannerError("Disabled."));
            Intrinsics.checkNotNullExpressionValue(result, "Single.just(\n           …e.DISABLED)\n            )");
            return result;
        } else if (!this.isReady()) {
            result = Single.just(new BannerResult.BannerError("Limited."));
            Intrinsics.checkNotNullExpressionValue(result, "Single.just(\n           …de.LIMITED)\n            )");
            return result;
        } else {
            // A missing container and a container without a position both give the not-registered
            // error.
            BannerContainer bannerContainer = this.container;
            BannerPosition position = bannerContainer != null ? bannerContainer.getPosition() : null;
            if (position == null) {
                result = Single.just(new BannerResult.BannerError("Not registered."));
                Intrinsics.checkNotNullExpressionValue(result, "Single.just(\n           …REGISTERED)\n            )");
                return result;
            } else {
                Iterator<MoPubBannerView> iterator = this.banners.iterator();

                // Takes the first banner view that is not already loading or showing
                MoPubBannerView free;
                // getAndSet both tests and claims a view, so two loads cannot take the same one.
                // With view A pending and view B free, B is set pending and used; if every view is
                // pending, none is taken.
                do {
                    if (!iterator.hasNext()) {
                        free = null;
                        break;
                    }

                    MoPubBannerView it = iterator.next();
                    if (!it.getPending().getAndSet(true)) {
                        free = it;
                        break;
                    }
                } while (true);

                MoPubBannerView banner = free;
                if (banner == null) {
                    result = Single.just(new BannerResult.BannerError("No Loader."));
                    Intrinsics.checkNotNullExpressionValue(result, "Single.just(\n           ….NO_LOADER)\n            )");
                    return result;
                } else {
                    // The view is already claimed at this point, while the request itself starts
                    // only on subscription.
                    result = Single.create(new BannerLoadSource<>(this, banner, impressionId, loadRequestTimestamp, params, position));
                    Intrinsics.checkNotNullExpressionValue(result, "Single\n            .crea…ew.loadAd()\n            }");
                    return result;
                }
            }
        }
    }

    /**
     * Forwards the view's waterfall data to bannerStore under the impression id, or logs a tag
     * message when getWaterfallData yields null.
     */
    public final void logWaterfall(Identifiable $this$logWaterfall, MoPubView mopubView) {
        WaterfallData waterfallData = MoPubViewExtensionsKt.getWaterfallData(mopubView);
        if (waterfallData == null) {
            MediatorTag.INSTANCE.log("[MoPubBanner] Can't log waterfall: no data found");
        } else {
            this.bannerStore.logWaterfall($this$logWaterfall, waterfallData);
        }

    }

    /**
     * Removes each view from the current container, if there is one, and destroys it, then drops
     * the container and empties the pool, so attach is needed before the next load.
     */
    @Override
    public void unregister() {
        Iterator<MoPubBannerView> iterator = this.banners.iterator();

        while (iterator.hasNext()) {
            MoPubBannerView it = iterator.next();
            BannerContainer bannerContainer = this.container;
            if (bannerContainer != null) {
                bannerContainer.removeBannerView(it);
            }

            it.destroy();
        }

        this.container = null;
        this.banners.clear();
    }

    /**
     * Runs one banner request per subscription on the claimed view and delivers its BannerResult
     * through the listener.
     */
    public static final class BannerLoadSource<T> implements SingleOnSubscribe<BannerResult> {
        @Override
        public final void subscribe(@NotNull SingleEmitter<BannerResult> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            // Shared by the listener and the cancellable; true while the view still belongs to
            // this request, and set false once a loaded ad takes it over.
            AtomicBoolean loading = new AtomicBoolean(true);
            // The listener and cancellable are installed before loadAd so that no callback or
            // dispose is missed.
            this.banner.setBannerAdListener(new BannerLoadListener(loading, emitter));
            emitter.setCancellable(new LoadDisposable(loading));
            this.banner.setAdUnitId(this.loader.adUnitIdProvider.getAdUnitId(AdType.BANNER));
            AdKeywords.Builder builder = new AdKeywords.Builder();
            Bid bid = this.params.getBid();
            // With no bid or no payload, no keywords are added to the builder.
            if (bid != null) {
                String payload = bid.getPayload();
                if (payload != null) {
                    builder.addKeywords(payload);
                }
            }

            AdKeywords keywords = builder.build();
            this.banner.setKeywords(keywords.getKeywords());
            this.banner.setLocalExtras(keywords.getKeywordMap());
            this.banner.loadAd();
        }

        public BannerLoadSource(MoPubBannerAdLoader loader, MoPubBannerView banner, Identifiable impressionId, long startTime, BannerMediatorParams params, BannerPosition position) {
            this.loader = loader;
            this.banner = banner;
            this.impressionId = impressionId;
            this.startTime = startTime;
            this.params = params;
            this.position = position;
        }

        /**
         * Releases the banner view when the request ends before the banner was loaded.
         */
        public final class LoadDisposable implements Cancellable {
            public final AtomicBoolean loading;

            /**
             * RxJava's create emitter runs this both on dispose and after it emits. The loading
             * check means a failed or abandoned request releases the view, while a loaded one,
             * already owned by a MoPubBannerAd, is left alone.
             */
            @Override
            public final void cancel() {
                if (this.loading.get()) {
                    BannerLoadSource.this.banner.setBannerAdListener(null);
                    BannerLoadSource.this.banner.getPending().set(false);
                }

            }

            public LoadDisposable(AtomicBoolean loading) {
                this.loading = loading;
            }
        }

        public final class BannerLoadListener extends BannerAdListenerAdapter {
            /**
             * Emits the error as a success value, and a null error code becomes the text "null".
             * The cancellable then frees the view, because loading is still true.
             */
            @Override
            public void onBannerFailed(@NotNull MoPubView banner, @Nullable MoPubErrorCode errorCode) {
                Intrinsics.checkNotNullParameter(banner, "banner");
                BannerLoadSource.this.loader.logWaterfall(BannerLoadSource.this.impressionId, banner);
                this.emitter.onSuccess(new BannerResult.BannerError(String.valueOf(errorCode)));
            }

            /**
             * Throws if the response lacks the network, ad unit id, impression data or line items;
             * only the creative id may be null.
             */
            @Override
            public void onBannerLoaded(@NotNull MoPubView banner) {
                Intrinsics.checkNotNullParameter(banner, "banner");
                AdNetwork adNetwork = MoPubViewExtensionsKt.getAdNetwork(banner);
                Intrinsics.checkNotNull(adNetwork);
                String adUnitId = banner.getAdUnitId();
                Intrinsics.checkNotNull(adUnitId);
                String creativeId = MoPubViewExtensionsKt.getCreativeId(banner);
                ImpressionData impressionInfo = MoPubViewExtensionsKt.getImpressionData(banner);
                Intrinsics.checkNotNull(impressionInfo);
                Map<String, String> lineItems = MoPubViewExtensionsKt.getLineItems(banner);
                Intrinsics.checkNotNull(lineItems);
                // The event spans from the time loadAd was called to now.
                MoPubImpressionEvent event = new MoPubImpressionEvent(AdType.BANNER, BannerLoadSource.this.impressionId, BannerLoadSource.this.startTime, BannerLoadSource.this.loader.clock.now(), adNetwork, adUnitId, creativeId, impressionInfo, lineItems);
                String placement = BannerLoadSource.this.params.getPlacement();
                BannerPosition position = BannerLoadSource.this.position;
                BannerDependencies eventLogger = BannerLoadSource.this.loader.eventLogger;
                AdLoggerImpl logEntry = new AdLoggerImpl(event, position, placement, eventLogger);
                MoPubBannerAd moPubBanner = new MoPubBannerAd(BannerLoadSource.this.banner, event, logEntry);
                // Cleared before onSuccess so that the cancellable run after emission keeps the
                // view for the new ad.
                this.loading.set(false);
                BannerLoadSource.this.loader.logWaterfall(BannerLoadSource.this.impressionId, banner);
                this.emitter.onSuccess(new BannerResult.BannerSuccess(moPubBanner));
            }

            public BannerLoadListener(AtomicBoolean loading, SingleEmitter<BannerResult> emitter) {
                this.loading = loading;
                this.emitter = emitter;
            }

            public final AtomicBoolean loading;
            public final SingleEmitter<BannerResult> emitter;
        }

        public final MoPubBannerAdLoader loader;
        public final MoPubBannerView banner;
        public final Identifiable impressionId;
        public final long startTime;
        public final BannerMediatorParams params;
        public final BannerPosition position;
    }
}
