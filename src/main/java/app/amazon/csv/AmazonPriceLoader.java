/*
 * Reads a CSV asset of price and slot columns into a slot-to-price map. Rows with a non-numeric
 * price are logged and skipped, and rows with an empty slot are skipped without a log.
 */
package app.amazon.csv;

import android.content.Context;

import h.e.c.logging.AnalyticsModule;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;

import org.jetbrains.annotations.NotNull;

public final class AmazonPriceLoader {

    /**
     * Asset-relative path used by the one-argument overload.
     */
    private static final String DEFAULT_CONFIG_FILENAME = "sdk/amazon_price_slots.csv";

    @NotNull
    public final Map<String, Float> loadSlotPrices(@NotNull Context context) throws IOException {
        return loadSlotPrices(context, DEFAULT_CONFIG_FILENAME);
    }

    @NotNull
    public final Map<String, Float> loadSlotPrices(@NotNull Context context, @NotNull String configFilename)
            throws IOException {
        // A missing asset surfaces as an IOException to the caller, and try-with-resources closes
        // the stream on every exit path.
        try (InputStream stream = context.getAssets().open(configFilename)) {

            // withHeader(enum) replaces the header names while keeping the first-row skip, so the
            // file's first line is dropped and columns are read by position.
            Iterable<CSVRecord> records =
                CSVFormat.DEFAULT.withDelimiter(',').withFirstRecordAsHeader()
                    .withHeader(AmazonCsvHeaders.class)
                    .parse(new InputStreamReader(stream));

            // LinkedHashMap keeps file order, and a repeated slot keeps the price from its last
            // row.
            Map<String, Float> amazonCsvRecords = new LinkedHashMap<>();
            for (CSVRecord record : records) {
                String slotId = record.get(AmazonCsvHeaders.SLOT);
                Float price;
                try {
                    price = Float.valueOf(record.get(AmazonCsvHeaders.PRICE));
                } catch (NumberFormatException e) {
                    price = null;
                }
                // For example, the row "0.5,slotA" gives slotA → 0.5f, while "abc,slotA" is logged
                // and dropped.
                if (price == null) {
                    AnalyticsModule.instance.log("Invalid csv record: " + record);
                    continue;
                }

                // Checked after the price, so a row with a bad price and an empty slot still gets
                // logged.
                if (slotId == null || slotId.isEmpty()) continue;
                amazonCsvRecords.put(slotId, price);
            }

            return amazonCsvRecords;
        }
    }
}
