package app.valderia;

import app.analytics.config.AnalyticsConfig;
import app.safety.storage.AdStorage;
import app.analytics.EventListener;
import analytics.event.Event;
import app.lifecycle.session.SessionManager;
import app.time.Calendar2;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Component responsible for checking stats of ad usage
 * and reporting any values reaching custom thresholds.
 */
public final class ValdeRiaReporter {

    public final Calendar2 calendarProvider;

    public final AdStorage settings;

    public final EventListener analytics;

    @NotNull
    public AnalyticsConfig config;

    public ValdeRiaReporter(
            @NotNull SessionManager sessionTracker,
            @NotNull AnalyticsConfig initialConfig,
            @NotNull Calendar2 calendarProvider,
            @NotNull AdStorage settings,
            @NotNull EventListener analytics
    ) {
        this.calendarProvider = calendarProvider;
        this.settings = settings;
        this.analytics = analytics;
        this.config = initialConfig;
        // Zero means no install date yet. It is recorded on first construction, and later
        // constructions keep it.
        // The install date is kept under the "new_install_time" key (reportedSeconds).
        if (settings.getReportedSeconds() == 0L) {
            settings.setReportedSeconds(calendarProvider.now());
        }
        sessionTracker.observeSession()
                .flatMap(new FunctionMapper<>(SessionObservableMapper.INSTANCE))
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public final void accept(Integer state) {
                        // The null check comes before unboxing, and only state 102 triggers a
                        // check.
                        if (state != null && state.intValue() == 102) {
                            reportAverages();
                        }
                    }
                })
                .subscribe();
    }

    public final void reportAverages() {
        long currentDate = calendarProvider.now();
        long dateDiff = currentDate - settings.getReportedSeconds();
        // Reporting stops once more than 7 days (604,800,000 ms) have passed since install.
        // Exactly 7 days still reports.
        if (dateDiff > TimeUnit.DAYS.toMillis(7L)) {
            return;
        }

        // Average time spent using application
        reportIfHigher(
                "ad_fire_avg_time_7d",
                settings.getElapsedSeconds(),
                config.getAverageTimeSeconds7d()
        );

        // Average total interstitial and rewarded ad click count
        reportIfHigher(
                "ad_fire_avg_click_7d",
                settings.getInterstitialClicks() + settings.getRewardedAdClickCount(),
                config.getAverageClickCount7d()
        );

        // Average interstitial ad impression count
        reportIfHigher(
                "ad_fire_avg_impression_7d",
                settings.getInterstitialImpressions(),
                config.getAverageInterImpressionCount7d()
        );

        // Average banner ad impression count
        reportIfHigher(
                "ad_fire_avg_banner_impression_7d",
                settings.getBannerImpressions(),
                config.getAverageBannerImpressionCount7d()
        );
    }

    public final <T extends Comparable<? super T>> void reportIfHigher(String key, T currentValue, T threshold) {
        // A value equal to the threshold counts as reached. For example, 5 clicks against a
        // threshold of 5 reports.
        if (currentValue.compareTo(threshold) < 0) {
            return;
        }
        // Each key reports at most once while storage keeps its mark.
        if (settings.contains(key)) {
            return;
        }
        // Boundary is reached, send event
        Event.EventBuilder builder = new Event.EventBuilder(key, null, 2, null);
        // The event carries the threshold, not the current value.
        builder.putStringByName("n", threshold);
        builder.toEvent().send(analytics);
        // Avoid double reporting
        settings.save(key);
    }

    /**
     * Sets the [AnalyticsConfig] whose values are used as thresholds.
     */
    public final void setConfig(@NotNull AnalyticsConfig config) {
        // Later reportAverages calls compare against the new thresholds, but keys already marked
        // stay reported.
        this.config = config;
    }

}
