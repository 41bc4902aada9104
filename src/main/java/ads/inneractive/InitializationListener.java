/*
 * Logs the outcome of Inneractive SDK initialization; one shared instance is handed to the SDK's
 * initialize call.
 */
package ads.inneractive;

import app.sdk.ads.log.AdsLogger;

import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

public final class InitializationListener implements OnFyberMarketplaceInitializedListener {
    public static final InitializationListener INSTANCE = new InitializationListener();

    @Override
    public final void onFyberMarketplaceInitialized(OnFyberMarketplaceInitializedListener.FyberInitStatus status) {
        if (status != null) {
            switch (status) {
                case SUCCESSFULLY:
                    AdsLogger.INSTANCE.info("[Inneractive] Initialization complete");
                    return;
                case INVALID_APP_ID:
                    AdsLogger.INSTANCE.warning("[Inneractive] Initialization failed: invalid app ID");
                    return;
                default:
                    break;
            }
        }
        // A null status, or any status other than the two handled above, falls through to this
        // generic warning, which prints the status as text ("null" when absent).
        AdsLogger.INSTANCE.warning("[Inneractive] Initialization failed: status - " + status);
    }
}
