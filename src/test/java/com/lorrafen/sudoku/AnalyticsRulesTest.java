/*
 * Feeds single CSV rows through the event mapper and JSON through the ETS deserializer, with no
 * app running, and checks the parsed flags and thresholds.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.event.EventInfo;
import analytics.eventconfig.EventInfoMapper;
import com.google.gson.JsonParser;
import com.lorrafen.analytics.ets.config.ets.EtsConfigDeserializer;
import java.io.StringReader;
import java.util.Set;
import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.junit.Test;
import sdk.analytics.ets.config.EtsConfig;

/** The analytics rules that event sending rests on: routing rows and the ETS batching settings. */
public class AnalyticsRulesTest {
    /**
     * The fixed header lets the CSV format bind each value by column name; the first record is the
     * row below it.
     */
    private static EventInfo route(String row) throws Exception {
        String header = "EVENT_NAME,GDPR,ADJUST_TOKEN,ADJUST,FACEBOOK,FIREBASE,AGGREGATE,ETS,IMMEDIATE,AD_EVENT\n";
        CSVRecord record = CSVFormat.DEFAULT.withFirstRecordAsHeader()
                .parse(new StringReader(header + row)).getRecords().get(0);
        return new EventInfoMapper().toEventInfo(record);
    }

    @Test
    public void aRoutingRowNamesItsServicesInOrderAndOnlyOneCountsAsOn() throws Exception {
        // Columns in order: GDPR 1, token tok, Adjust 1, Facebook 0, Firebase 1, aggregate 1, ETS
        // 1, immediate true, ad event 0.
        EventInfo info = route("level_end,1,tok,1,0,1,1,1,true,0");
        assertEquals(Set.of("adjust", "firebase", "ets"), info.getServices());
        // toString pins the order to the columns' order, which the set equality above does not
        // check.
        assertEquals("[adjust, firebase, ets]", info.getServices().toString());
        assertEquals("tok", info.getAdjustToken());
        assertTrue(info.isGdprEvent());
        assertTrue(info.isAggregate());
        // IMMEDIATE holds the text true, yet reads as off: only 1 turns a flag on.
        assertFalse(info.isImmediate());
        assertFalse(info.isAdEvent());
    }

    private static EtsConfig ets(String json) {
        return new EtsConfigDeserializer().deserialize(JsonParser.parseString(json), EtsConfig.class, null);
    }

    @Test
    public void etsBatchingFallsBackToItsDefaultsOutOfRange() {
        // Values that are too low fall back: lifetime 0 gives 20 days, 29 s gives 60 s, and a
        // count of 24 gives 50.
        EtsConfig low = ets("{\"analytics\":{\"ets\":{\"enabled\":1,\"event_lifetime_days\":0,"
                + "\"batch_time_threshold_seconds\":29,\"batch_threshold_count\":24}}}");
        assertTrue(low.isEnabled());
        assertEquals(20, low.getEventLifetimeDays());
        assertEquals(60L, low.getBatchTimeThresholdSeconds());
        assertEquals(50, low.getBatchThresholdCount());
        // 30 s and 25 are kept, so they are the lowest accepted values; enabled 2 is off, like a
        // missing flag.
        EtsConfig edge = ets("{\"analytics\":{\"ets\":{\"enabled\":2,"
                + "\"batch_time_threshold_seconds\":30,\"batch_threshold_count\":25}}}");
        assertFalse(edge.isEnabled());
        assertEquals(30L, edge.getBatchTimeThresholdSeconds());
        assertEquals(25, edge.getBatchThresholdCount());
        assertFalse(ets("{}").isEnabled());
    }
}
