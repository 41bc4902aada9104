package app.ads.smaato;

import app.ads.smaato.config.SmaatoConfig;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the current Smaato config for the pre-bid and post-bid providers and tells whether Smaato
 * can be asked for bids.
 */
public interface SmaatoWrapper {

    @NotNull
    SmaatoConfig getConfig();

    void setConfig(@NotNull SmaatoConfig config);

    boolean isInitialized();
}
