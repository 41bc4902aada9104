package ads.analytics.waterfall;

import com.app.waterfall.WaterfallData;

import app.ads.model.Identifiable;

import org.jetbrains.annotations.NotNull;

/**
 * Track Ad Mediation waterfall call to report to Analytics Systems.
 */
public interface WaterfallListener {

    /**
     * Report waterfall call to Analytics Systems.
     *
     * @param impressionId impression the waterfall belongs to.
     * @param waterfallData to report.
     */
    void logWaterfall(@NotNull Identifiable impressionId, @NotNull WaterfallData waterfallData);
}
