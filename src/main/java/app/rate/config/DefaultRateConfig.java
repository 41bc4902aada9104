/*
 * Fallback RateConfig used until a remote one arrives. Its numbers start at zero and enabled at
 * false, so showIfNeeded returns at its first check, and all four texts are empty strings.
 */
package app.rate.config;

import org.jetbrains.annotations.NotNull;

public final class DefaultRateConfig implements RateConfig {
    /**
     * Public and mutable, unlike the texts; if enabled were set while start or interval stayed
     * zero, shouldShowDialog would report an invalid config.
     */
    public int start;
    public int interval;
    public int version;
    public int limit;
    public boolean enabled;

    @NotNull
    public final String title;
    @NotNull
    public final String message;
    @NotNull
    public final String okText;
    @NotNull
    public final String cancelText;

    public DefaultRateConfig() {
        title = "";
        message = "";
        okText = "";
        cancelText = "";
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getInterval() {
        return interval;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    @NotNull
    public String getTitle() {
        return title;
    }

    @Override
    @NotNull
    public String getMessage() {
        return message;
    }

    @Override
    @NotNull
    public String getOkText() {
        return okText;
    }

    @Override
    @NotNull
    public String getCancelText() {
        return cancelText;
    }
}
