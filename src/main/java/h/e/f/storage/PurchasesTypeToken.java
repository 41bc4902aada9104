package h.e.f.storage;

import com.android.billingclient.api.Purchase;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Carries the generic type so Gson reads stored purchases as an ArrayList of Purchase.
 */
public final class PurchasesTypeToken extends TypeToken<ArrayList<Purchase>> {
}
