package app.bidding.adapter.provider;

import app.ads.AdNetwork;

import org.jetbrains.annotations.NotNull;

/**
 * One post-bid network as seen by its adapter: the network its ads report under, whether the
 * config turns it on and whether the SDK behind it has started.
 */
public interface AdProvider {

    @NotNull
    AdNetwork getAdNetwork();

    boolean isEnabled();

    boolean isInitialized();
}
