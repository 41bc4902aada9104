/*
 * Persistent state of the rate prompt: request and view counters, rated and disabled flags, and
 * the decision whether a given request should show the dialog.
 */
package app.rate.settings;

import app.rate.config.RateConfig;

import org.jetbrains.annotations.NotNull;

public interface RateSettings {
    int getRateCount();

    void setRateCount(int rateCount);

    boolean isRateDisabled();

    int getViewCount();

    void setViewCount(int viewCount);

    void setRated(boolean isRated);

    void setRateDisabled(boolean isDisabled);

    boolean shouldShowDialog(@NotNull RateConfig rateConfig);
}
