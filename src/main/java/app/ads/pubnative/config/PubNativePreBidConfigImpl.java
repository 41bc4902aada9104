/*
 * Holds the pre-bid on flag and zone id fixed at construction. Equality, hash and text all read
 * them through the getters, so the three stay consistent.
 */
package app.ads.pubnative.config;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * equals and hashCode both use isEnabled and zoneId; keep them in step when adding fields.
 */
public final class PubNativePreBidConfigImpl implements PubNativePreBidConfig {
    public final boolean isEnabled;
    @NotNull
    public final String zoneId;

    public PubNativePreBidConfigImpl(boolean isEnabled, @NotNull String zoneId) {
        this.isEnabled = isEnabled;
        this.zoneId = zoneId;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    @NotNull
    public String getZoneId() {
        return zoneId;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // The same instance is equal at once. Otherwise only this exact class with an equal flag
        // and zone id matches, and anything else, null included, is not.
        if (this != o) {
            if (o instanceof PubNativePreBidConfigImpl) {
                PubNativePreBidConfigImpl other = (PubNativePreBidConfigImpl) o;
                if (isEnabled() == other.isEnabled() && Objects.equals(getZoneId(), other.getZoneId())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A disabled config hashes to the zone id's hash alone, and an enabled one to 31 more,
        // since the flag seed 1 or 0 is multiplied by 31.
        int result = isEnabled() ? 1 : 0;
        result = 31 * result + Objects.hashCode(getZoneId());
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "PubNativePreBidConfigImpl(isEnabled=" + isEnabled() + ", zoneId=" + getZoneId() + ")";
    }
}
