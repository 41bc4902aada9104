/*
 * Gives Gson the generic type HashSet<CachedPurchase> for reading the stored history.
 */
package h.e.f.storage;

import app.billing.message.CachedPurchase;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

public final class HistoryTypeToken extends TypeToken<HashSet<CachedPurchase>> {
}
