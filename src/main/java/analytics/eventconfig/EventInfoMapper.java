/*
 * Maps one parsed row of the event config CSV to an EventInfo: columns are looked up by
 * EventParameter constant names, the adjust, facebook, firebase and ets flags become a set of
 * channel names, and the rest become booleans.
 */
package analytics.eventconfig;

import analytics.event.EventInfo;
import analytics.event.EventInfoImpl;

import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.csv.CSVRecord;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventInfoMapper {
    @NotNull
    public static final EventInfoMapper INSTANCE = new EventInfoMapper();

    /**
     * Only the exact text "1" counts as on; "0", "true", " 1", empty and null are all off.
     */
    public final boolean isEnabledFlag(String str) {
        return "1".equals(str);
    }

    @Nullable
    public final EventInfo toEventInfo(@NotNull CSVRecord record) {
        // Commons CSV looks an enum up by its name, so the record needs a header naming these
        // columns or get throws.
        String gdpr = record.get(EventParameter.GDPR);
        String adjustToken = record.get(EventParameter.ADJUST_TOKEN);
        String adjust = record.get(EventParameter.ADJUST);
        String facebook = record.get(EventParameter.FACEBOOK);
        String firebase = record.get(EventParameter.FIREBASE);
        String aggregate = record.get(EventParameter.AGGREGATE);
        String ets = record.get(EventParameter.ETS);
        String immediate = record.get(EventParameter.IMMEDIATE);
        String adEvent = record.get(EventParameter.AD_EVENT);
        // Insertion order is kept: with adjust "1", facebook "0", firebase "1" and ets "" the set
        // is [adjust, firebase].
        Set<String> linkedHashSet = new LinkedHashSet<>();
        if (isEnabledFlag(adjust)) {
            linkedHashSet.add("adjust");
        }
        if (isEnabledFlag(facebook)) {
            linkedHashSet.add("facebook");
        }
        if (isEnabledFlag(firebase)) {
            linkedHashSet.add("firebase");
        }
        if (isEnabledFlag(ets)) {
            linkedHashSet.add("ets");
        }

        return new EventInfoImpl(
                linkedHashSet,
                adjustToken,
                isEnabledFlag(gdpr),
                isEnabledFlag(aggregate),
                isEnabledFlag(immediate),
                isEnabledFlag(adEvent));
    }
}
