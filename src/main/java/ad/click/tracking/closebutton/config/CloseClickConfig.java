package ad.click.tracking.closebutton.config;

import app.ads.AdNetwork;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Ignored close click tracking settings for one ad type (interstitial or rewarded): whether the tracker is on, the networks
 * it runs for, and how long the ad must be shown before it starts (milliseconds).
 */
public final class CloseClickConfig {
    public final boolean enabled;
    @NotNull
    public final Set<AdNetwork> networks;
    public final long timeoutMs;

    public CloseClickConfig(boolean enabled, @NotNull Set<AdNetwork> networks, long timeoutMs) {
        this.enabled = enabled;
        this.networks = networks;
        this.timeoutMs = timeoutMs;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @NotNull
    public final Set<AdNetwork> getNetworks() {
        return this.networks;
    }

    public final long getTimeoutMs() {
        return this.timeoutMs;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseClickConfig)) {
            return false;
        }
        CloseClickConfig other = (CloseClickConfig) obj;
        return this.enabled == other.enabled && this.networks.equals(other.networks) && this.timeoutMs == other.timeoutMs;
    }

    @Override
    public int hashCode() {
        return ((this.enabled ? 1 : 0) * 31 + this.networks.hashCode()) * 31 + Long.hashCode(this.timeoutMs);
    }

    @NotNull
    @Override
    public String toString() {
        return "CloseClickConfig(isEnabled=" + this.enabled + ", networks=" + this.networks + ", timeoutMs=" + this.timeoutMs + ")";
    }
}
