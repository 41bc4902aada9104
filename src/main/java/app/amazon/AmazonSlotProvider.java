package app.amazon;

import app.amazon.config.AmazonConfig;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Configuration provider for Amazon post-bid network
 */
public interface AmazonSlotProvider {
    /**
     * Amazon network configuration
     */
    @NotNull
    AmazonConfig getConfig();

    /**
     * AmazonSlotController serves this from AmazonPrivacyStore.getConsentMap, not from
     * AmazonConfig.
     */
    @NotNull
    Map<String, String> getSlotMap();

    /**
     * get price using slot name
     */
    @Nullable
    Float getPrice(@NotNull String slot);

    /**
     * Specify amazon network configuration
     * <p>
     * Applies it when it differs from the current one
     */
    void setConfig(@NotNull AmazonConfig config);

    /**
     * Amazon SDK state
     */
    boolean isInitialized();
}
