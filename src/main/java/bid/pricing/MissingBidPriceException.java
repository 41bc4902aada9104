/*
 * Signals a parsed bid without a positive price; its message is missing_bid_price.
 */
package bid.pricing;

public final class MissingBidPriceException extends Exception {

    public MissingBidPriceException() {
        super("missing_bid_price");
    }
}
