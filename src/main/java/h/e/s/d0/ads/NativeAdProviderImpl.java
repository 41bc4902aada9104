/*
 * Keeps at most one preloaded native ad per configured placement and hands it out through get().
 * initialize() subscribes once to the ad SDK's ready signal. Each signal sets adsEnabled and calls
 * fillCache(), which starts a fetch for every placement that is neither cached nor still fetching.
 * Results land in cachedAds through CacheCallback, and cacheSubjects holds the running fetch per
 * placement so repeated fills do not overlap. get() removes the ad it returns and calls
 * fillCache() to refill that slot.
 */
package h.e.s.d0.ads;

import app.ads.AdsStaticApi;
import app.ads.interstitial.controller.AdUnit;
import app.util.DisposableKt;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.disposables.SerialDisposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class NativeAdProviderImpl implements NativeAdProvider {
    /**
     * Ads ready to hand out, keyed by placement. CacheCallback fills it, and get() empties it one
     * entry at a time.
     */
    public final Map<String, AdUnit> cachedAds = new LinkedHashMap();
    public final Map<String, SerialDisposable> cacheSubjects;
    /**
     * Holds the latest ready signal and starts false, so fillCache does nothing until the SDK
     * reports ready.
     */
    public final AtomicBoolean adsEnabled = new AtomicBoolean();
    public final AtomicBoolean initialized = new AtomicBoolean();
    /**
     * Maps each placement name to the ad type number passed to fetchNativeAdStatic. Its keys
     * define which placements are cached.
     */
    public final Map<String, Integer> placementTypes;

    public NativeAdProviderImpl(@NotNull Map<String, Integer> map) {
        this.placementTypes = map;
        // One SerialDisposable is built per placement up front, so fillCache finds one for every configured
        // placement.
        Collection<Pair<String, SerialDisposable>> arrayList = new ArrayList<>(map.size());
        for (Map.Entry<String, Integer> entry : this.placementTypes.entrySet()) {
            arrayList.add(new Pair<String, SerialDisposable>(entry.getKey(), new SerialDisposable()));
        }
        this.cacheSubjects = MapsKt.toMap(arrayList);
    }

    /**
     * Starts a fetch for each placement that has no cached ad and whose SerialDisposable is null or disposed.
     * Does nothing while ads are disabled.
     */
    public final void fillCache() {
        if (!adsEnabled.get()) {
            timber.log.Timber.d("NativeAdProvider. Native Ads disabled. Ignore fillUpCache");
            return;
        }
        timber.log.Timber.d("NativeAdProvider. fill up cache");
        // For placements {a=1, b=2} with a already cached, only b is fetched, as
        // fetchNativeAdStatic(2, "b").
        for (Map.Entry<String, Integer> entry : this.placementTypes.entrySet()) {
            if (!this.cachedAds.containsKey(entry.getKey())) {
                SerialDisposable subject = this.cacheSubjects.get(entry.getKey());
                Boolean idle;
                if (subject != null) {
                    idle = DisposableKt.isNullOrDisposed(subject);
                } else {
                    idle = null;
                }
                // A placement missing from cacheSubjects ends in a NullPointerException here
                // rather than being skipped.
                if (idle == null) {
                    throw new NullPointerException();
                }
                if (idle) {
                    timber.log.Timber.d("NativeAdProvider. Attempt to cache for " + entry.getKey());
                    // subscribe() starts the fetch right away, and CacheCallback writes the ad
                    // into cachedAds when it succeeds.
                    Disposable disposable = AdsStaticApi.fetchNativeAdStatic(entry.getValue().intValue(), entry.getKey()).doOnSuccess(new CacheCallback<>(entry, this)).subscribe();
                    SerialDisposable cacheSubject = this.cacheSubjects.get(entry.getKey());
                    if (cacheSubject != null) {
                        // The next fillCache pass checks this SerialDisposable with isNullOrDisposed before
                        // fetching the placement again.
                        cacheSubject.set(disposable);
                    }
                    continue;
                }
            }
            // Reached both for placements already in cachedAds and for ones whose fetch is still
            // running.
            timber.log.Timber.d("NativeAdProvider. Already cached or caching for " + entry.getKey());
        }
    }

    @Override
    @NotNull
    public Maybe<AdUnit> get(@NotNull final String placement) {
        // Maybe.create is lazy, so the cache is checked when the caller subscribes, not when get()
        // is called.
        Maybe<AdUnit> maybe = Maybe.create(new MaybeOnSubscribe<AdUnit>() {
            @Override
            public final void subscribe(@NotNull final MaybeEmitter<AdUnit> emitter) {
                if (cachedAds.containsKey(placement)) {
                    // remove gives each ad to a single subscriber. A key present with a null value
                    // completes empty.
                    AdUnit cached = cachedAds.remove(placement);
                    if (cached != null) {
                        emitter.onSuccess(cached);
                    } else {
                        emitter.onComplete();
                    }
                    // The refill runs after emitting, so the slot just emptied is fetched again
                    // while ads are enabled.
                    fillCache();
                } else {
                    // Give a pending load a short moment before answering
                    Completable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .doOnComplete(new Action() {
                                @Override
                                public final void run() {
                                    // After 200 ms on the main thread the cache is read again. A
                                    // fetch that finished in the meantime is emitted; otherwise
                                    // the Maybe completes empty.
                                    AdUnit delayed = cachedAds.remove(placement);
                                    if (delayed != null) {
                                        emitter.onSuccess(delayed);
                                    } else {
                                        emitter.onComplete();
                                    }
                                    fillCache();
                                }
                            })
                            .subscribe();
                }
            }
        });
        return maybe;
    }

    @Override
    public void initialize() {
        // compareAndSet lets only the first caller subscribe, so later calls have no effect.
        if (this.initialized.compareAndSet(false, true)) {
            AdsStaticApi.observeNativeReadyStatic().doOnNext(new Consumer<Boolean>() {
                @Override
                public final void accept(Boolean bool) {
                    timber.log.Timber.d(new StringBuilder().append("NativeAdProvider. Native Ads ").append(bool.booleanValue() ? "enabled" : "disabled").toString());
                    adsEnabled.set(bool);
                    // A true signal triggers a fill. A false one only clears adsEnabled and leaves
                    // already cached ads available to get().
                    fillCache();
                }
            }).subscribe();
        }
    }
}
