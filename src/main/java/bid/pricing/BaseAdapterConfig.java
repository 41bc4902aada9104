/*
 * Holds the fixed network, ad group name and ad unit name that an adapter reads, and leaves
 * isEnabled and isInitialized to subclasses. It offers two device checks through AppInfoKt: one is
 * taken once at construction, the other is re-read on each call.
 */
package bid.pricing;

import android.content.Context;

import app.ads.AdNetwork;
import app.device.AppInfoKt;

import org.jetbrains.annotations.NotNull;

public abstract class BaseAdapterConfig implements AdapterConfig {

    public final Context context;
    @NotNull
    public final AdNetwork adNetwork;
    @NotNull
    public final String adGroupName;
    @NotNull
    public final String adUnitName;
    public final boolean supported;

    public BaseAdapterConfig(@NotNull Context context, @NotNull AdNetwork adNetwork, @NotNull String adGroupName, @NotNull String adUnitName) {
        this.context = context;
        this.adNetwork = adNetwork;
        this.adGroupName = adGroupName;
        this.adUnitName = adUnitName;
        // Evaluated only here, so isSupported keeps this first answer for the life of the object.
        this.supported = AppInfoKt.isTablet(context);
    }

    @Override
    @NotNull
    public String getAdGroupName() {
        return this.adGroupName;
    }

    @Override
    @NotNull
    public String getAdUnitName() {
        return this.adUnitName;
    }

    @Override
    @NotNull
    public AdNetwork getAdNetwork() {
        return this.adNetwork;
    }

    /**
     * Checked on every call, unlike [isSupported] which is computed once.
     */
    public boolean isAvailable() {
        return AppInfoKt.isLandscape(this.context);
    }

    public boolean isSupported() {
        return this.supported;
    }
}
