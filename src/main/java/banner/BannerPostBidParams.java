package banner;

import app.ads.model.Identifiable;
import k.x.d.k_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Passed to every enabled adapter's loadAd(). Two params are equal only when impression id, price
 * and placement all match.
 */
public final class BannerPostBidParams {
    @NotNull
    public final Identifiable impressionId;
    public final double price;
    @NotNull
    public final String placement;

    public BannerPostBidParams(@NotNull Identifiable impressionId, double price, @NotNull String placement) {
        k_2.e(impressionId, "impressionId");
        k_2.e(placement, "placement");
        this.impressionId = impressionId;
        this.price = price;
        this.placement = placement;
    }

    @NotNull
    public final Identifiable getImpressionId() {
        return this.impressionId;
    }

    @NotNull
    public final String getPlacement() {
        return this.placement;
    }

    public final double getPrice() {
        return this.price;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof BannerPostBidParams) {
                BannerPostBidParams it = (BannerPostBidParams) other;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches Double.hashCode below.
                if (k_2.a(this.impressionId, it.impressionId) && Double.compare(this.price, it.price) == 0 && k_2.a(this.placement, it.placement)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Identifiable identifiable = this.impressionId;
        // Combines the same three fields as equals(), so equal params produce equal hashes.
        int result = ((((identifiable != null ? identifiable.hashCode() : 0) * 31) + Double.hashCode(this.price)) * 31) + this.placement.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "BannerPostBidParams(impressionId=" + this.impressionId + ", price=" + this.price + ", placement=" + this.placement + ")";
    }
}
