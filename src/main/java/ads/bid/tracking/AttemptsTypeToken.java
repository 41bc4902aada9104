/*
 * Captures the generic list type of bid attempts for Gson serialization.
 */
package ads.bid.tracking;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AttemptsTypeToken extends TypeToken<List<? extends BidAttemptData>> {
}
