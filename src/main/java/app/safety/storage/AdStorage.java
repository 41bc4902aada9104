/*
 * Joins counters, waterfall, time, revenue, key-store and safety settings into one storage
 * contract, which SharedPrefsSafetyStorage backs with a single preferences file.
 */
package app.safety.storage;

import ads.analytics.storage.KeyStore;
import ads.analytics.revenue.RevenuePrefs;
import ads.analytics.time.TimeSettings;
import app.abtest.waterfall.WaterfallSettings;
import app.safety.settings.SafetySettings;

public interface AdStorage extends AdCounters, WaterfallSettings, TimeSettings, RevenuePrefs, KeyStore, SafetySettings {

}
