package h.e.f.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.billing.message.CachedPurchase;
import h.e.f.module.BillingModule;
import app.device.PrefsKt;

import com.android.billingclient.api.Purchase;
import com.lorrafen.billing.entity.PurchaseInfoSerializer;
import com.lorrafen.billing.entity.PurchaseSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import j.b.m_2;
import j.b.r;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k.x.c.l_2;
import k.x.d.j_2;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps owned purchases and purchase history in preferences and republishes every change to
 * subscribers.
 */
public final class PurchaseStorage {
    @NotNull
    public final Gson gson;
    @NotNull
    public final SharedPreferences prefs;
    @NotNull
    public final j.b.n0.a<List<Purchase>> purchasesSubject;
    @NotNull
    public final j.b.n0.a<Set<CachedPurchase>> historySubject;
    @NotNull
    public final Map<String, String> products;

    public PurchaseStorage(@NotNull Context context) {
        super();
        // Maps product id to type and is filled by putProducts. Ids not in it are treated as
        // "subs".
        this.products = new LinkedHashMap<>();
        Gson gson = (new GsonBuilder()).registerTypeAdapter(Purchase.class, new PurchaseSerializer()).registerTypeAdapter(CachedPurchase.class, new PurchaseInfoSerializer()).create();

        this.gson = gson;
        this.prefs = PrefsKt.getPrefs(context, "jK72NxXfzQJD3NNR");
        // Both subjects start from what was persisted, so subscribers see stored state before any
        // update.
        this.purchasesSubject = j.b.n0.a.W0(this.loadPurchases());
        this.historySubject = j.b.n0.a.W0(this.loadHistory());

        // Merges purchases updates into the stored history.
        r<List<Purchase>> stream = this.purchasesStream().s0(1L).k0(j.b.m0.a.a());

        // Lets FunctionAdapter call syncHistory with each purchases list from the stream.
        final class SyncHistoryFunction extends j_2 implements l_2<List<? extends Purchase>, j.b.b> {
            @Override
            @NotNull
            public final j.b.b invoke(@NotNull List<? extends Purchase> p1) {
                return ((PurchaseStorage) b_3).syncHistory(p1);
            }

            public SyncHistoryFunction(PurchaseStorage receiver) {
                super(1, receiver, PurchaseStorage.class, "syncHistory", "syncHistory(Ljava/util/List;)Lio/reactivex/Completable;", 0);
            }
        }
        SyncHistoryFunction syncHistory = new SyncHistoryFunction(this);
        stream.Q(new FunctionAdapter(syncHistory)).A();
    }

    public final void putProducts(@NotNull HashMap<String, String> products) {
        // Merges into the known types. An id given again takes the new type.
        this.products.putAll(products);
    }

    public final Set<CachedPurchase> loadHistory() {
        HashSet<CachedPurchase> history = this.gson.fromJson(this.prefs.getString("CwdA49LYqH8sR8kS", null), (new HistoryTypeToken()).getType());
        // When nothing is stored, Gson gives null, so an empty set is returned instead.
        return history == null ? new LinkedHashSet<>() : history;
    }

    @NotNull
    public final String getProductType(@NotNull String productId) {
        String type = this.products.get(productId);
        if (type == null) {
            type = "subs";
        }

        return type;
    }

    @NotNull
    public final List<Purchase> loadPurchases() {
        List<Purchase> purchases = this.gson.fromJson(this.prefs.getString("HwS19UnvPMNUvqtF", null), (new PurchasesTypeToken()).getType());
        // Gson returns null when the key is absent, and k.s.j_2.e() is used in that case.
        if (purchases == null) {
            purchases = k.s.j_2.e();
        }

        return purchases;
    }

    @NotNull
    public final r<List<Purchase>> purchasesStream() {
        r<List<Purchase>> stream = this.purchasesSubject.y();
        return stream;
    }

    // Emits the history entries that are not acknowledged yet.
    @NotNull
    public final j.b.h_2<List<CachedPurchase>> historyStream() {
        j.b.h_2 history = this.historySubject.y().J(NonEmptySetFilter.instance).g0(UnconsumedListMapper.instance).J(NonEmptyHistoryFilter.instance).M0(j.b.a.LATEST).X(j.b.m0.a.a());
        return history;
    }

    /**
     * The given list must be mutable. The current purchases are appended to it, and the combined
     * list is saved with any duplicates.
     */
    public final void fillPurchases(@NotNull List<Purchase> purchases) {
        List<Purchase> current = this.purchasesSubject.d();
        purchases.addAll(current);
        this.savePurchases(purchases);
    }

    public final void consumeHistory(@NotNull List<CachedPurchase> purchases) {
        // Flags are set on the objects themselves. They reach the stored history only when these
        // are the same instances it holds, as the entries from historyStream are.
        Iterator<CachedPurchase> iterator = purchases.iterator();

        while (iterator.hasNext()) {
            iterator.next().acknowledge();
        }

        Set<CachedPurchase> history = this.historySubject.d();
        // The set is saved as it is, with the flags just changed.
        this.storeHistory(history).E(j.b.m0.a.a()).A();
    }

    @SuppressLint({"ApplySharedPref"})
    public final j.b.b storeHistory(Set<CachedPurchase> history) {
        // Subscribers get the new set at once. The write to preferences happens only when the
        // returned j.b.b is run.
        this.historySubject.onNext(history);
        j.b.b completable = j.b.b.t(new j.b.g0.a() {
            @Override
            public final void run() {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("CwdA49LYqH8sR8kS", gson.toJson(history));
                // commit() writes synchronously, before the log line.
                editor.commit();
                BillingModule.instance.log("Settings. Saved history " + String.valueOf(history));
            }
        });
        return completable;
    }

    @SuppressLint({"ApplySharedPref"})
    public final void savePurchases(@NotNull List<? extends Purchase> purchases) {
        // Published before the write, so readers see the new list while it is still being saved.
        this.purchasesSubject.onNext((List) purchases);
        j.b.b.t(new j.b.g0.a() {
            @Override
            public final void run() {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("HwS19UnvPMNUvqtF", gson.toJson(purchases));
                editor.commit();
                BillingModule.instance.log("Settings. Saved purchases " + String.valueOf(purchases));
            }
        }).E(j.b.m0.a.a()).A();
    }

    public final j.b.b syncHistory(List<? extends Purchase> purchases) {
        BillingModule.instance.log("Settings. Syncing history with update " + purchases);
        m_2 merged = r.Z(purchases).g0(new FunctionAdapter(new PurchaseInfoWrapper(CachedPurchase.FACTORY))).N0().q(NonEmptyListFilter.instance).p(new j.b.g0.k_2<List<CachedPurchase>, Set<CachedPurchase>>() {
            @Override
            @NotNull
            public final Set<CachedPurchase> apply(@NotNull List<CachedPurchase> list) {
                // Works on a copy so the set already published is not changed in place.
                Set<CachedPurchase> history = new LinkedHashSet<>();
                Set<CachedPurchase> current = historySubject.d();
                history.addAll(current);

                // A new entry replaces the stored one and keeps its acknowledged state.
                for (CachedPurchase newPurchase : k.s.r.v(list)) {
                    int index = k.s.r.A(history, newPurchase);
                    if (index >= 0) {
                        CachedPurchase existing = k.s.r.t(history, index);
                        // Without this, a purchase acknowledged earlier would be reported again by
                        // historyStream after a refresh.
                        if (existing.isAcknowledged()) {
                            newPurchase.acknowledge();
                        }

                        // Removal is needed because adding an equal element to a set keeps the old
                        // one. The entry also moves to the end of the order.
                        history.remove(existing);
                    }

                    history.add(newPurchase);
                }

                return history;
            }
        });

        final class SetHistoryFunction extends j_2 implements l_2<Set<CachedPurchase>, j.b.b> {
            @Override
            @NotNull
            public final j.b.b invoke(@NotNull Set<CachedPurchase> p1) {
                return ((PurchaseStorage) b_3).storeHistory(p1);
            }

            public SetHistoryFunction(PurchaseStorage receiver) {
                super(1, receiver, PurchaseStorage.class, "setHistory", "setHistory(Ljava/util/Set;)Lio/reactivex/Completable;", 0);
            }
        }
        SetHistoryFunction setHistory = new SetHistoryFunction(this);
        j.b.b completable = merged.m(new FunctionAdapter(setHistory)).y();
        return completable;
    }
}
