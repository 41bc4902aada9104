/*
 * Reports the outcome of HyBid SDK initialisation to the ads logger through one shared listener
 * instance, logging info on success and an error on failure.
 */
package app.core.ads.networks.pubnative;

import app.sdk.ads.log.AdsLogger;

import net.pubnative.lite.sdk.HyBid;

public final class InitialisationLogger implements HyBid.InitialisationListener {
    public static final InitialisationLogger INSTANCE = new InitialisationLogger();

    @Override
    public final void onInitialisationFinished(boolean success) {
        if (success) {
            AdsLogger.INSTANCE.info("[PubNative] Initialization complete");
        } else {
            AdsLogger.INSTANCE.error("[PubNative] initialization error");
        }
    }
}
