/*
 * Stores the purchase list and the purchase history as Gson JSON in SharedPreferences, and mirrors
 * each in a BehaviorSubject whose latest value readers get at once. Each write pushes the new
 * value to its subject first, then commits the JSON on the computation scheduler. The constructor
 * loads both values and subscribes to later purchase-list changes, merging each into the history
 * through syncHistory. putProducts fills a product-type map that getProductType reads.
 */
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

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;

public final class PurchaseStorage {
    /**
     * Registers custom serializers for Purchase and CachedPurchase, so the stored JSON follows
     * their format.
     */
    @NotNull
    public final Gson gson;
    @NotNull
    public final SharedPreferences prefs;
    @NotNull
    public final io.reactivex.subjects.BehaviorSubject<List<Purchase>> purchasesSubject;
    /**
     * Read with blockingFirst, which returns at once because the subject is created with a
     * non-null default.
     */
    @NotNull
    public final io.reactivex.subjects.BehaviorSubject<Set<CachedPurchase>> historySubject;
    @NotNull
    public final Map<String, String> products;

    public PurchaseStorage(@NotNull Context context) {
        super();
        this.products = new LinkedHashMap<>();
        Gson gson = (new GsonBuilder()).registerTypeAdapter(Purchase.class, new PurchaseSerializer()).registerTypeAdapter(CachedPurchase.class, new PurchaseInfoSerializer()).create();

        this.gson = gson;
        this.prefs = PrefsKt.getPrefs(context, "jK72NxXfzQJD3NNR");
        // gson and prefs are assigned first because loadPurchases and loadHistory read both
        // fields.
        this.purchasesSubject = io.reactivex.subjects.BehaviorSubject.createDefault(this.loadPurchases());
        this.historySubject = io.reactivex.subjects.BehaviorSubject.createDefault(this.loadHistory());

        // Merges purchases updates into the stored history.
        Observable<List<Purchase>> stream = this.purchasesStream().skip(1L).observeOn(io.reactivex.schedulers.Schedulers.computation());

        final class SyncHistoryFunction implements Function1<List<? extends Purchase>, io.reactivex.Completable> {
            private final Object receiver;
            @Override
            @NotNull
            public final io.reactivex.Completable invoke(@NotNull List<? extends Purchase> p1) {
                return ((PurchaseStorage) receiver).syncHistory(p1);
            }

            public SyncHistoryFunction(PurchaseStorage receiver) {
                this.receiver = receiver;
            }
        }
        SyncHistoryFunction syncHistory = new SyncHistoryFunction(this);
        // skip(1) drops the list replayed at subscribe time, which came from preferences, so only
        // lists set later by savePurchases are merged into the history.
        stream.flatMapCompletable(new FunctionAdapter(syncHistory)).subscribe();
    }

    public final void putProducts(@NotNull HashMap<String, String> products) {
        this.products.putAll(products);
    }

    public final Set<CachedPurchase> loadHistory() {
        // A missing key gives fromJson a null string, which yields null, so the next line returns
        // an empty set.
        HashSet<CachedPurchase> history = this.gson.fromJson(this.prefs.getString("CwdA49LYqH8sR8kS", null), (new HistoryTypeToken()).getType());
        return history == null ? new LinkedHashSet<>() : history;
    }

    @NotNull
    public final String getProductType(@NotNull String productId) {
        String type = this.products.get(productId);
        if (type == null) {
            // Any id not registered through putProducts is treated as a subscription type.
            type = "subs";
        }

        return type;
    }

    @NotNull
    public final List<Purchase> loadPurchases() {
        List<Purchase> purchases = this.gson.fromJson(this.prefs.getString("HwS19UnvPMNUvqtF", null), (new PurchasesTypeToken()).getType());
        // Gson returns null when the key is absent, and kotlin.collections.CollectionsKt.emptyList() is used in that case.
        if (purchases == null) {
            purchases = kotlin.collections.CollectionsKt.emptyList();
        }

        return purchases;
    }

    @NotNull
    public final Observable<List<Purchase>> purchasesStream() {
        // An equal list right after the previous one is dropped, so saving the same purchases
        // again triggers no history sync.
        Observable<List<Purchase>> stream = this.purchasesSubject.distinctUntilChanged();
        return stream;
    }

    // Emits the history entries that are not acknowledged yet.
    @NotNull
    public final io.reactivex.Flowable<List<CachedPurchase>> historyStream() {
        // Empty sets are dropped before mapping and empty results after, so only non-empty lists
        // reach subscribers; LATEST keeps just the newest list when a subscriber lags.
        io.reactivex.Flowable history = this.historySubject.distinctUntilChanged().filter(NonEmptySetFilter.instance).map(UnconsumedListMapper.instance).filter(NonEmptyHistoryFilter.instance).toFlowable(io.reactivex.BackpressureStrategy.LATEST).subscribeOn(io.reactivex.schedulers.Schedulers.computation());
        return history;
    }

    public final void fillPurchases(@NotNull List<Purchase> purchases) {
        List<Purchase> current = this.purchasesSubject.blockingFirst();
        // The caller's list must be mutable: stored purchases are appended after the new ones
        // without removing duplicates, e.g. new [A] and stored [B] give [A, B].
        purchases.addAll(current);
        this.savePurchases(purchases);
    }

    public final void consumeHistory(@NotNull List<CachedPurchase> purchases) {
        Iterator<CachedPurchase> iterator = purchases.iterator();

        while (iterator.hasNext()) {
            // Entries from historyStream are the same objects as in the history set, so marking
            // them here changes the set that is written next.
            iterator.next().acknowledge();
        }

        Set<CachedPurchase> history = this.historySubject.blockingFirst();
        // The same set instance is pushed again, so distinctUntilChanged in historyStream treats
        // it as unchanged and emits nothing new.
        this.storeHistory(history).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe();
    }

    @SuppressLint({"ApplySharedPref"})
    public final io.reactivex.Completable storeHistory(Set<CachedPurchase> history) {
        // Subscribers get the new set at once. The write to preferences happens only when the
        // returned io.reactivex.Completable is run.
        this.historySubject.onNext(history);
        io.reactivex.Completable completable = io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                // commit blocks until written; both callers shown run this on the computation
                // scheduler.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("CwdA49LYqH8sR8kS", gson.toJson(history));
                editor.commit();
                BillingModule.INSTANCE.log("Settings. Saved history " + String.valueOf(history));
            }
        });
        return completable;
    }

    @SuppressLint({"ApplySharedPref"})
    public final void savePurchases(@NotNull List<? extends Purchase> purchases) {
        this.purchasesSubject.onNext((List) purchases);
        // The write is started but not awaited, so the method returns before preferences change.
        io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("HwS19UnvPMNUvqtF", gson.toJson(purchases));
                editor.commit();
                BillingModule.INSTANCE.log("Settings. Saved purchases " + String.valueOf(purchases));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe();
    }

    public final io.reactivex.Completable syncHistory(List<? extends Purchase> purchases) {
        BillingModule.INSTANCE.log("Settings. Syncing history with update " + purchases);
        // An update that converts to an empty list leaves the Maybe empty, so the returned
        // Completable finishes without storing anything.
        Maybe merged = Observable.fromIterable(purchases).map(new FunctionAdapter(new PurchaseInfoWrapper(CachedPurchase.Companion))).toList().filter(NonEmptyListFilter.instance).map(new io.reactivex.functions.Function<List<CachedPurchase>, Set<CachedPurchase>>() {
            @Override
            @NotNull
            public final Set<CachedPurchase> apply(@NotNull List<CachedPurchase> list) {
                Set<CachedPurchase> history = new LinkedHashSet<>();
                Set<CachedPurchase> current = historySubject.blockingFirst();
                history.addAll(current);

                // A new entry replaces the stored one and keeps its acknowledged state.
                for (CachedPurchase newPurchase : kotlin.collections.CollectionsKt.filterNotNull(list)) {
                    // Matching uses CachedPurchase equality: if an equal stored entry is
                    // acknowledged, the new one is acknowledged too, the old one is removed, and
                    // the new one goes at the end.
                    int index = kotlin.collections.CollectionsKt.indexOf(history, newPurchase);
                    if (index >= 0) {
                        CachedPurchase existing = kotlin.collections.CollectionsKt.elementAt(history, index);
                        if (existing.getAcknowledged()) {
                            newPurchase.acknowledge();
                        }

                        // Removing first is needed because add keeps an equal element already in
                        // the set and drops the new one.
                        history.remove(existing);
                    }

                    history.add(newPurchase);
                }

                return history;
            }
        });

        final class SetHistoryFunction implements Function1<Set<CachedPurchase>, io.reactivex.Completable> {
            private final Object receiver;
            @Override
            @NotNull
            public final io.reactivex.Completable invoke(@NotNull Set<CachedPurchase> p1) {
                return ((PurchaseStorage) receiver).storeHistory(p1);
            }

            public SetHistoryFunction(PurchaseStorage receiver) {
                this.receiver = receiver;
            }
        }
        SetHistoryFunction setHistory = new SetHistoryFunction(this);
        // onErrorComplete turns any failure into completion, so one bad update does not end the
        // constructor's subscription for later updates.
        io.reactivex.Completable completable = merged.flatMapCompletable(new FunctionAdapter(setHistory)).onErrorComplete();
        return completable;
    }
}
