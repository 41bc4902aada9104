/*
 * Turns bid attempt data into analytics events and sends them through the given EventListener. A
 * per-attempt event is built field by field. The auction-complete event packs the whole list of
 * attempts into one JSON string, using a Gson instance whose BidAttemptSerializer handles each
 * BidAttemptData element.
 */
package ads.bid.tracking;

import app.ads.AdType;
import app.ads.model.Identifiable;
import app.analytics.EventListener;
import analytics.event.Event;

import com.lorrafen.ads.bid.analytics.BidAttemptSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AuctionAnalytics implements AuctionListener {

    public final EventListener analytics;

    public final Gson gson;
    public final Type attemptsType;

    public AuctionAnalytics(@NotNull EventListener analytics) {
        this.analytics = analytics;

        // The serializer is registered for the interface type, so it applies wherever Gson sees
        // BidAttemptData as the declared element type.
        gson = new GsonBuilder()
                .registerTypeAdapter(BidAttemptData.class, new BidAttemptSerializer())
                .create();
        // Computed once in the constructor and reused for every attemptsToJson call.
        attemptsType = new AttemptsTypeToken().getType();
    }

    @Override
    public void onBidAttempt(@NotNull AdType adType,
                             @NotNull BidAttemptData attemptData) {
        Event.EventBuilder event = new Event.EventBuilder("ad_attempt_prebid_v1");
        event.put("ad_type", adType);
        event.putLongByName("start", attemptData.getStartTimestamp());
        event.put("adgroup_name", attemptData.getAdGroupName());
        event.put("adunit_name", attemptData.getAdUnitName());
        event.putLongByName("delta", attemptData.getAttemptDurationMillis());
        // A CPM of zero or less is left out of the event rather than sent as a value.
        if (attemptData.getCpm() > 0) {
            event.putFloatByName("cpm", attemptData.getCpm());
        }
        if (attemptData.hasIssue()) {
            event.put("issue", attemptData.getIssue());
        }
        event.toEvent().send(analytics);
    }

    @Override
    public void onAuctionComplete(@NotNull AdType adType,
                                  @NotNull Identifiable impressionId,
                                  long tmax,
                                  @NotNull List<? extends BidAttemptData> attemptsData) {
        Event.EventBuilder event = new Event.EventBuilder("ad_attempt_prebid");
        // Lets the impression id add its own fields to the event before the auction fields are
        // put.
        impressionId.enrich(event);
        event.put("ad_type", adType);
        event.putLongByName("tmax", tmax);
        event.put("auction", attemptsToJson(attemptsData));
        event.toEvent().send(analytics);
    }

    public final String attemptsToJson(List<? extends BidAttemptData> attempts) {
        // Passing the declared list type tells Gson the elements are BidAttemptData, the type the
        // serializer is registered for.
        return gson.toJson(attempts, attemptsType);
    }

}
