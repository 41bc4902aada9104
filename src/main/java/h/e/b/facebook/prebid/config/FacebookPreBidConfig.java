/*
 * Per-ad-type pre-bid settings: the placement to bid on and whether bidding is on.
 */
package h.e.b.facebook.prebid.config;

import org.jetbrains.annotations.NotNull;

public interface FacebookPreBidConfig {
    @NotNull
    String getPlacement();

    boolean isEnabled();
}
