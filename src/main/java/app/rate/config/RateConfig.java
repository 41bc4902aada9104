/*
 * Scheduling settings for the rate prompt, plus the dialog texts inherited from RateTexts.
 */
package app.rate.config;

public interface RateConfig extends RateTexts {
    boolean isEnabled();

    int getStart();

    int getInterval();

    int getVersion();

    int getLimit();
}
