// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads:
// a load answers with a plain placeholder ad at the floor price.
package io.bidmachine;

import java.util.ArrayList;
import java.util.List;

public final class PriceFloorParams {

    private final List<Double> priceFloors = new ArrayList<>();

    public PriceFloorParams() {
    }

    public PriceFloorParams addPriceFloor(double price) {
        priceFloors.add(price);
        return this;
    }

    /** The lowest floor asked for, the price the placeholder ad bids; 0 without a floor. */
    double lowest() {
        double lowest = priceFloors.isEmpty() ? 0 : priceFloors.get(0);
        for (double price : priceFloors) {
            lowest = Math.min(lowest, price);
        }
        return lowest;
    }
}
