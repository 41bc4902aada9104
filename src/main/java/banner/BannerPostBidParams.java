/*
 * Immutable request data handed unchanged to every banner adapter's loadAd: the impression id, the
 * derived price and the placement. equals and hashCode compare all three fields, so two params
 * objects match only when all three agree.
 */
package banner;

import app.ads.model.Identifiable;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerPostBidParams {
    @NotNull
    public final Identifiable impressionId;
    public final double price;
    @NotNull
    public final String placement;

    public BannerPostBidParams(@NotNull Identifiable impressionId, double price, @NotNull String placement) {
        Intrinsics.checkNotNullParameter(impressionId, "impressionId");
        Intrinsics.checkNotNullParameter(placement, "placement");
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
                // Double.compare is used instead of ==, so two NaN prices count as equal while 0.0
                // and -0.0 do not.
                if (Intrinsics.areEqual(this.impressionId, it.impressionId) && Double.compare(this.price, it.price) == 0 && Intrinsics.areEqual(this.placement, it.placement)) {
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
        // Combines the three field hashes with factor 31. Double.hashCode agrees with the
        // Double.compare test in equals, so equal objects always hash alike.
        int result = ((((identifiable != null ? identifiable.hashCode() : 0) * 31) + Double.hashCode(this.price)) * 31) + this.placement.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "BannerPostBidParams(impressionId=" + this.impressionId + ", price=" + this.price + ", placement=" + this.placement + ")";
    }
}
