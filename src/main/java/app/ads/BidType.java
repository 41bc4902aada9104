/*
 * Names the three bidding stages by capitalised values, which toString returns in place of the
 * constant name.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

public enum BidType {
    PREBID("PreBid"),
    MEDIATOR("Mediator"),
    POSTBID("PostBid");
    
    @NotNull
    private final String value;

    private BidType(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public String toString() {
        return this.value;
    }
}
