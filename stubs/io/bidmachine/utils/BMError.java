// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine.utils;

public final class BMError {

    /** The answer of every pre-bid request here: the network has no ad. */
    public static final BMError NoContent = new BMError("No content");

    private final String message;

    private BMError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
