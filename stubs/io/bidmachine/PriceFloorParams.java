// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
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
}
