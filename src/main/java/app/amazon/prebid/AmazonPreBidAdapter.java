/*
 * Supplies the base adapter settings for Amazon prebidding. Slot targets, prices and the
 * initialized state come from the shared AmazonSlotProvider, while each subclass supplies the
 * per-format AmazonPreBidConfig that decides enablement and the slot UUID.
 */
package app.amazon.prebid;

import android.content.Context;

import app.ads.AdNetwork;
import bid.pricing.BaseAdapterConfig;
import app.amazon.AmazonSlotProvider;

import amazon.config.AmazonPreBidConfig;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AmazonPreBidAdapter extends BaseAdapterConfig {

    private static final String SLOT_UUID = "Amazon SlotUUID";

    public final AmazonSlotProvider wrapper;

    public AmazonPreBidAdapter(@NotNull AmazonSlotProvider amazonWrapper, @NotNull Context context) {
        // Registers the base config under the AMAZON network with the slot UUID key label and the
        // display name.
        super(context, AdNetwork.AMAZON, SLOT_UUID, "Amazon PreBid");
        wrapper = amazonWrapper;
    }

    // hook for [DTBAdRequest.putCustomTarget]
    @NotNull
    public final Map<String, String> getCustomTargets() {
        // Returns the provider's map as it is, and AmazonBidFetcher sends each entry as a custom
        // target.
        return wrapper.getSlotMap();
    }

    @Nullable
    public final Float getSlotPrice(@NotNull String slot) {
        // Yields null when the provider has no price for the slot, which parseBid turns into a
        // zero bid.
        return wrapper.getPrice(slot);
    }

    @NotNull
    public abstract AmazonPreBidConfig getConfig();

    @Override
    public boolean isInitialized() {
        // Initialization follows the provider, while isEnabled and getSlotUuid below follow the
        // subclass's format config.
        return wrapper.isInitialized();
    }

    @Override
    public boolean isEnabled() {
        return getConfig().isEnabled();
    }

    @NotNull
    public final String getSlotUuid() {
        return getConfig().getSlotUuid();
    }
}
