/*
 * Sets up the Facebook Audience Network SDK and the bidding kit, then fetches the bidder token in
 * the background and stores it once it arrives. Construction and every config change go through
 * initializeIfEnabled, which runs initialize only while the config is enabled. The provider counts
 * as initialized only when the SDK reports itself initialized and a non-empty token is held.
 */
package network.facebook.bidder;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BidderTokenProvider;

import app.ads.AdNetwork;
import app.ads.AdNetworkRegistry;

import h.e.b.facebook.config.FacebookConfig;

import app.sdk.ads.log.AdsLogger;

import com.facebook.biddingkit.gen.BiddingKit;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;

import java.util.Objects;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

/** Встроенный Facebook провайдер.*/
public final class FacebookBidderProviderImpl implements FacebookBidderProvider
{
    final public Context context;

    /** Текущая конфигурация. */
    @NotNull
    public FacebookConfig value;

    /** Токен бидера Facebook; пустая строка, пока токен не получен. */
    @NotNull
    @Override
    public String getBidderToken() {
        return bidderToken;
    }

    @NotNull
    public String bidderToken;

    public FacebookBidderProviderImpl(@NotNull FacebookConfig initialConfig, @NotNull Context context) {
        this.context = context;
        value = initialConfig;
        // Empty marks that no token is held yet; initialize checks this before fetching, and the
        // background callback replaces it.
        bidderToken = "";
        initializeIfEnabled();
    }

    @NotNull
    @Override
    public FacebookConfig getConfig() {
        return value;
    }

    public final void initialize() {
        // A token already held means setup finished earlier, so repeated calls, such as from
        // setConfig, only log completion.
        if (getBidderToken().length() > 0) {
            logInitComplete();
            return;
        }
        AdsLogger.INSTANCE.info("[Facebook] Initialization");
        AdNetworkRegistry registry = AdNetworkRegistry.INSTANCE;
        AdNetwork network = AdNetwork.FACEBOOK;
        // Debug build and test mode both follow whether the Facebook network is registered in the
        // registry.
        BiddingKit.setDebugBuild(registry.isRegistered(network));
        AdSettings.setTestMode(registry.isRegistered(network));
        // The SDK is initialized only if it is not already, but the bidding kit is initialized on
        // every pass that reaches this point.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
        BiddingKit.init(context);

        // Токен бидера запрашивается в фоне, результат обрабатывается на главном потоке
        Single.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                String bidderToken = BidderTokenProvider.getBidderToken(getContext(FacebookBidderProviderImpl.this));
                // A null token from the SDK becomes an empty string, which the success callback
                // treats as a failed fetch.
                return (bidderToken == null ? "" : bidderToken);
            }
        })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doOnSuccess(new Consumer<String>() {
            @Override
            public void accept(String token) {
                // The flag is true when the token has at least one character; only then is the
                // token stored and completion logged, otherwise the provider stays uninitialized.
                boolean isEmptyBidderToken = token.length() > 0;
                if (isEmptyBidderToken) {
                    setBidderToken(FacebookBidderProviderImpl.this, token);
                    completeInit(FacebookBidderProviderImpl.this);
                } else {
                    AdsLogger.INSTANCE.warning("[Facebook] bidderToken is empty. Provider not initialized");
                }
            }
        })
        .subscribe();
    }

    public final void initializeIfEnabled() {
        if (getConfig().isEnabled()) {
            initialize();
        } else {
            AdsLogger.INSTANCE.info("[Facebook] Disabled via config");
        }
    }

    public final void logInitComplete() {
        AdsLogger.INSTANCE.info("[Facebook] Initialization complete");
    }

    @Override
    public boolean isInitialized() {
        return (AudienceNetworkAds.isInitialized(context) && getBidderToken().length() > 0);
    }

    @NotNull
    @Override
    public String getBidderName() {
        return getConfig().getAppId();
    }

    @Override
    public void setConfig(@NotNull FacebookConfig value) {
        // An equal config is ignored, so only a real change can trigger initialization again.
        if (Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        initializeIfEnabled();
    }

    /**
     * These static helpers let the anonymous callbacks read the context, store the token and log
     * completion through the enclosing instance.
     */
    public static final Context getContext(FacebookBidderProviderImpl $this) {
        return $this.context;
    }

    public static final void completeInit(FacebookBidderProviderImpl $this) {
        $this.logInitComplete();
    }

    public static final void setBidderToken(FacebookBidderProviderImpl $this, String value) {
        $this.bidderToken = value;
    }
}
