/*
 * Supplies banner prebid settings by reading the prebid section of the wrapper's current config on
 * each call.
 */
package app.bidding.smaato.banner;

import android.content.Context;

import app.ads.smaato.SmaatoWrapper;
import app.bidding.smaato.SmaatoPrebidProvider;
import app.bidding.smaato.config.SmaatoAdSpaceConfig;

import org.jetbrains.annotations.NotNull;

public final class SmaatoBannerProvider extends SmaatoPrebidProvider {
    /**
     * The same wrapper is passed to the superclass and also kept here, so getConfig can read from
     * it.
     */
    public final SmaatoWrapper smaatoWrapper;

    public SmaatoBannerProvider(@NotNull Context context, @NotNull SmaatoWrapper smaatoWrapper) {
        super(smaatoWrapper, context);
        this.smaatoWrapper = smaatoWrapper;
    }

    @Override
    @NotNull
    public SmaatoAdSpaceConfig getConfig() {
        return smaatoWrapper.getConfig().getPreBidConfig();
    }
}
