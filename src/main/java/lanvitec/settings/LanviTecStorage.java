/*
 * Contract for cross-promo bookkeeping: impression and error counters keyed by a campaign tag, a
 * whole impressions map read and written in one piece, and two session numbers that can be read
 * and set. LanviTecPrefs implements it over SharedPreferences.
 */
package lanvitec.settings;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface LanviTecStorage {

	void incrementImpressions(@NotNull String tag);

	int getErrorCount(@NotNull String tag);

	@NotNull
	Map<String, Integer> getImpressions();

	void setImpressions(@NotNull Map<String, Integer> value);

	void incrementErrorCount(@NotNull String tag);

	void resetErrorCount(@NotNull String tag);

	int getLastPromoRequestSessionNumber();

	void setLastPromoRequestSessionNumber(int value);

	int getLastPromoSessionNumber();

	void setLastPromoSessionNumber(int value);

	int getImpressionCount(@NotNull String tag);
}
