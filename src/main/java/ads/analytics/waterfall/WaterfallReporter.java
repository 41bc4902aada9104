package ads.analytics.waterfall;

import com.app.waterfall.WaterfallData;

import analytics.event.Event;

import app.ads.AdType;
import app.ads.model.Identifiable;
import app.analytics.EventListener;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation for {@link WaterfallListener}.
 * Used to track Ad Chain waterfall.
 */
public final class WaterfallReporter implements WaterfallListener {

    /**
     * Sent as the "ad_type" value on every waterfall event.
     */
    public final AdType adType;

    public final EventListener analytics;

    /**
     * @param adType    used as Event value to differentiate Ad type in reports.
     * @param analytics used to report the waterfall event to Analytics Systems.
     */
    public WaterfallReporter(@NotNull AdType adType,
                             @NotNull EventListener analytics) {
        this.adType = adType;
        this.analytics = analytics;
    }

    @Override
    public void logWaterfall(@NotNull Identifiable impressionId, @NotNull WaterfallData waterfallData) {
        // Builds one event per call, carrying the impression id, the ad type and the attempts.
        Event.EventBuilder builder = new Event.EventBuilder("ad_attempt_waterfall", null, 2, null);
        impressionId.enrich(builder);
        builder.putStringByName("ad_type", adType);
        // The whole attempt list goes into one string parameter, written by the shared Gson in
        // WaterfallJson.
        builder.putStringByName("waterfall", WaterfallJson.instance.toJson(waterfallData));
        builder.toEvent().send(analytics);
    }

}
