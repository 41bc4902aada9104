/*
 * A single switch the post-bid adapters read to decide whether a provider takes part.
 */
package app.bidmachine.postbid.config;

public interface PostBidConfig {
    boolean isEnabled();
}
