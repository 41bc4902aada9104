package app.ads.pubnative.config;

import org.jetbrains.annotations.NotNull;

/**
 * PubNative pre-bid settings for one format: the zone to request and whether pre-bid is on.
 */
public interface PubNativePreBidConfig {
    boolean isEnabled();

    @NotNull
    String getZoneId();
}
