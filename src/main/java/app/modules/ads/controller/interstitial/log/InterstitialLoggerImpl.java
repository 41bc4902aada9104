package app.modules.ads.controller.interstitial.log;

import analytics.event.Event;
import app.ads.model.AdInfo;
import app.analytics.EventListener;
import app.safety.storage.AdCounters;
import app.time.Calendar2;
import com.app.ads.common.logger.provider.di.LoggerDi;
import h.e.c.providers.EventEnricher;
import h.e.c.timestep.TimeFormatter;
import h.e.c.timestep.TimeStep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Logs the display events of one loaded interstitial, in the order InterstitialImpl reports its
 * states: expired (1), playback error (4), impression (3), click (5) and close (6). Impressions
 * and clicks are also counted in the ad counters.
 */
public final class InterstitialLoggerImpl implements InterstitialLogger {
    /**
     * Set by the impression; click and close spans run from it, and from 0 if no impression came
     * first.
     */
    public long impressionTimestamp;
    @NotNull
    public final AdInfo impressionData;
    @NotNull
    public final Calendar2 calendar;
    @NotNull
    public final EventListener analytics;
    @NotNull
    public final EventEnricher commonInfo;
    @NotNull
    public final AdCounters counters;

    public InterstitialLoggerImpl(@NotNull AdInfo impressionData, @NotNull LoggerDi di) {
        this.impressionData = impressionData;
        this.calendar = di.getCalendar();
        this.analytics = di.getEventListener();
        this.commonInfo = di.getEventEnricher();
        this.counters = di.getAdCounters();
    }

    @NotNull
    public final Event.EventBuilder createEvent(@NotNull String name, @Nullable String placement) {
        Event.EventBuilder builder = new Event.EventBuilder(name);
        commonInfo.enrich(builder);
        impressionData.enrich(builder);
        if (placement != null) {
            builder.put("placement", placement);
        }
        return builder;
    }

    /**
     * The loaded ad expired before it was shown; measured from load.
     */
    @Override
    public void onLoadStarted() {
        Event.EventBuilder builder = createEvent("ad_interstitial_expired", null);
        builder.put("time_1s", TimeFormatter.formatRange(impressionData.getLoadTime(), calendar.now(), TimeStep.STEP_1S));
        builder.toEvent().send(analytics);
    }

    /**
     * The ad failed to play; measured from load.
     */
    @Override
    public void onLoaded(@Nullable String placement) {
        Event.EventBuilder builder = createEvent("ad_interstitial_viewFailed", placement);
        builder.put("time_1s", TimeFormatter.formatRange(impressionData.getLoadTime(), calendar.now(), TimeStep.STEP_1S));
        builder.toEvent().send(analytics);
    }

    /**
     * The impression: time_1s runs from load to show, time_request_1s from request to load.
     */
    @Override
    public void onShowStarted(@Nullable String placement) {
        impressionTimestamp = calendar.now();
        counters.setInterstitialImpressions(counters.getInterstitialImpressions() + 1);
        Event.EventBuilder builder = createEvent("ad_interstitial_impression", placement);
        builder.put("time_1s", TimeFormatter.formatRange(impressionData.getLoadTime(), impressionTimestamp, TimeStep.STEP_1S));
        builder.put("time_request_1s", TimeFormatter.formatRange(impressionData.getShowTime(), impressionData.getLoadTime(), TimeStep.STEP_1S));
        builder.toEvent().send(analytics);
    }

    /**
     * A click; measured from the impression.
     */
    @Override
    public void onShowFinished(@Nullable String placement) {
        counters.setInterstitialClicks(counters.getInterstitialClicks() + 1);
        Event.EventBuilder builder = createEvent("ad_interstitial_click", placement);
        builder.put("time_1s", TimeFormatter.formatRange(impressionTimestamp, calendar.now(), TimeStep.STEP_1S));
        builder.toEvent().send(analytics);
    }

    /**
     * The ad was closed; measured from the impression.
     */
    @Override
    public void onDestroyed(@Nullable String placement) {
        Event.EventBuilder builder = createEvent("ad_interstitial_closed", placement);
        builder.put("time_1s", TimeFormatter.formatRange(impressionTimestamp, calendar.now(), TimeStep.STEP_1S));
        builder.toEvent().send(analytics);
    }
}
