package app.sdk.ads.bidding.log;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

/**
 * Logger of the post-bid adapters and loaders (BidMachine, AdMob, Inneractive ...). AdsLogger
 * passes its level on to it.
 */
public final class AdLogger extends Logger2 {

    @NotNull
    public static final AdLogger INSTANCE = new AdLogger();

    private AdLogger() {
        super("PostBid", "com.lorrafen.ads.bidding");
    }

    /**
     * A failed load or request, written at WARNING: the auction goes on without this adapter.
     */
    public final void failure(@NotNull String message) {
        warning(message);
    }
}
