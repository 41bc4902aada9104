/*
 * Keeps the Amazon ad SDK set up to match the current AmazonConfig and answers slot lookups. The
 * constructor and setConfig both go through applyConfig, which calls initAmazon only when the
 * config is enabled. initAmazon registers the SDK only if it is not initialized yet, but on every
 * call pushes the config's slot prices into AmazonSlotPrices and starts loading stored prices.
 * isInitialized needs both the SDK and the price load to be ready.
 */
package app.amazon;

import android.content.Context;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.MRAIDPolicy;

import app.ads.AdNetwork;
import app.ads.AdNetworkRegistry;
import app.amazon.config.AmazonConfig;
import com.app.ads.consent.privacy.AmazonPrivacyStore;
import app.sdk.log.Logger2;
import app.sdk.ads.log.AdsLogger;

import java.util.Map;
import java.util.logging.Level;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Handles loading and transforming configuration to internal API call
 */
public final class AmazonSlotController implements AmazonSlotProvider {
    /**
     * Created in the constructor before the first applyConfig, because initAmazon uses it during
     * construction.
     */
    public final AmazonSlotPrices slotPrices;
    @NotNull
    public AmazonConfig config;
    public final Context context;

    @Override
    @NotNull
    public AmazonConfig getConfig() {
        return this.config;
    }

    @Override
    @NotNull
    public Map<String, String> getSlotMap() {
        // Comes from the privacy store's consent map, not from the config, and is read fresh on
        // each call.
        return AmazonPrivacyStore.INSTANCE.getConsentMap();
    }

    @Override
    @Nullable
    public Float getPrice(@NotNull String slot) {
        Intrinsics.checkNotNullParameter(slot, "slot");
        // Null for every slot until the price load has finished, and afterwards for slots that
        // neither the loaded data nor the config lists.
        return this.slotPrices.getPrice(slot);
    }

    @Override
    public void setConfig(@NotNull AmazonConfig value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // An equal config is ignored, so repeated setConfig calls with the same value do not rerun
        // initialization or price loading.
        if (!Intrinsics.areEqual(this.config, value)) {
            this.config = value;
            this.applyConfig();
        }

    }

    public final void initAmazon() {
        if (!AdRegistration.isInitialized()) {
            Logger2 logger = AdsLogger.INSTANCE;
            String message = "[Amazon] Initialization";
            logger.info(message);
            // Called for its registration effect with the configured app key; the returned
            // instance is not kept.
            AdRegistration.getInstance(this.getConfig().getAppKey(), this.context);
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.MOPUB);
            Level level = Level.ALL;
            Intrinsics.checkNotNullExpressionValue(level, "Level.ALL");
            // SDK logging is turned on only when the app's logger accepts Level.ALL.
            if (logger.isLoggable(level)) {
                AdRegistration.enableLogging(true);
            }

            // Test mode is on whenever the AMAZON network is registered in AdNetworkRegistry.
            AdRegistration.enableTesting(AdNetworkRegistry.INSTANCE.isRegistered(AdNetwork.AMAZON));
        }

        // Runs even when the SDK was already set up, so a new config's slot prices reach the price
        // map; it must come before loadPrices so storePrices merges the new config prices.
        this.slotPrices.updateConfig(this.getConfig());
        // Errors are logged and then turned into completion, so the subscription never fails and
        // the completion message is logged after an error too; loaded stays false then, so a later
        // initAmazon reads again.
        this.slotPrices.loadPrices().doOnError(PriceErrorLogger.INSTANCE).onErrorComplete().doOnComplete(InitCompleteAction.INSTANCE).subscribe();
    }

    public final void applyConfig() {
        if (this.getConfig().isEnabled()) {
            this.initAmazon();
        } else {
            AdsLogger.INSTANCE.info("[Amazon] Disabled via config");
        }

    }

    @Override
    public boolean isInitialized() {
        // True only once the SDK is registered and storePrices has run.
        return AdRegistration.isInitialized() && this.slotPrices.isLoaded();
    }

    public AmazonSlotController(@NotNull AmazonConfig initialConfig, @NotNull Context context) {
        super();
        Intrinsics.checkNotNullParameter(initialConfig, "initialConfig");
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.slotPrices = new AmazonSlotPrices(this.context);
        this.config = initialConfig;
        // Applies the initial config during construction, so an enabled config starts SDK setup
        // and price loading right away.
        this.applyConfig();
    }
}
