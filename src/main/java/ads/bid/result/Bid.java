/*
 * Holds one bid: network, adapter id, price, payload, a creation timestamp and a mutable reported
 * flag. Subclasses can react to two hooks. AuctionBidController calls onUsed when it hands the bid
 * to a requester and onExpired when the bid falls under the minimum price or loses to a
 * higher-priced or equal cached bid.
 */
package ads.bid.result;

import app.ads.AdNetwork;

import org.jetbrains.annotations.NotNull;

/**
 * Bid model.
 */
public class Bid {

    public final float getPrice() {
        return price;
    }

    public final float price;

    public boolean reported;

    public final boolean isReported() {
        return reported;
    }

    public final void setReported(boolean value) {
        this.reported = value;
    }


    @NotNull
    public final String payload;

    @NotNull
    public final String getPayload() {
        return payload;
    }

    @NotNull
    public final AdNetwork network;

    @NotNull
    public final AdNetwork getNetwork() {
        return network;
    }

    @NotNull
    public final String adapterId;

    @NotNull
    public final String getAdapterId() {
        return adapterId;
    }


    public final long timestamp;

    public Bid(@NotNull AdNetwork network, @NotNull String adapterId, float price, @NotNull String payload) {

        this.network = network;
        this.adapterId = adapterId;
        this.price = price;
        this.payload = payload;
        // Taken from the wall clock in milliseconds at construction; the constructor offers no way
        // to set it.
        this.timestamp = System.currentTimeMillis();
    }

    @NotNull
    @Override
    public String toString() {
        // Includes the full payload, so log lines built from this string grow with it.
        return "Bid(network=" + network + ", adapterId='" + adapterId + "', price=" + price + ", payload='" + payload + "', timestamp=" + timestamp + ", isReported=" + reported + ')';
    }

    /**
     * Hook for derived classes. Invoked when the bid is handed out to a requester.
     */
    public void onUsed() {

    }

    /**
     * Hook for derived classes. Invoked when this bid won't be used.
     */
    public void onExpired() {

    }
}
