/*
 * Holds at most one bid in an atomic slot and clears it after a fixed delay. A bid enters only
 * through replaceBid, which swaps it in when the slot still holds the expected previous bid and
 * then restarts the expiry timer on the handler. When the timer fires, the slot is emptied and the
 * onBidExpired callback runs.
 */
package app.bid.cache;

import android.os.Handler;
import android.os.Looper;

import app.ads.AdType;
import ads.bid.result.Bid;
import h.e.b.t.log.BidLogger;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BidCache {
    public final AtomicReference<Bid> cachedBid;
    public final AdType adType;
    public final Handler handler;
    public final long expiryMillis;
    public final Function0<Unit> onBidExpired;
    public final Runnable expiryRunnable;

    public BidCache(@NotNull AdType adType, long expiryMillis, @NotNull Handler handler, @NotNull Function0<Unit> onBidExpired) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(onBidExpired, "onBidExpired");
        this.adType = adType;
        this.expiryMillis = expiryMillis;
        this.handler = handler;
        this.onBidExpired = onBidExpired;
        this.cachedBid = new AtomicReference<>();
        // Runs on the handler's thread; clearBid runs before the callback, so the callback sees an
        // empty cache.
        this.expiryRunnable = new Runnable() {
            @Override
            public final void run() {
                BidLogger.instance.debug(BidCache.this.adType + " bid expired: " + cachedBid);
                clearBid();
                BidCache.this.onBidExpired.invoke();
            }
        };
    }

    // Fills in the default expiry (10 minutes) and main-thread handler when flagged in mask
    public BidCache(AdType adType, long expiryMillis, Handler handler, Function0 onBidExpired, int mask, DefaultConstructorMarker marker) {
        // Bit 2 selects the 600000 ms expiry and bit 4 selects the main-looper handler; other mask
        // bits have no effect, and the marker is ignored.
        this(adType, (mask & 2) != 0 ? 600000L : expiryMillis, (mask & 4) != 0 ? new Handler(Looper.getMainLooper()) : handler, onBidExpired);
    }

    public final void cancelExpiry() {
        this.handler.removeCallbacks(this.expiryRunnable);
    }

    public final void postExpiry() {
        this.handler.postDelayed(this.expiryRunnable, this.expiryMillis);
    }

    public final boolean replaceBid(@Nullable Bid oldBid, @NotNull Bid newBid) {
        Intrinsics.checkNotNullParameter(newBid, "newBid");
        // The comparison is by reference: pass null to fill an empty slot, or the bid last read
        // through getBid to swap it; any other current value makes this fail and leaves both the
        // cache and the timer untouched.
        boolean replaced = this.cachedBid.compareAndSet(oldBid, newBid);
        if (replaced) {
            BidLogger.instance.debug(this.adType + " bid added to cache: " + this.cachedBid);
            scheduleExpiry();
        } else {
            BidLogger.instance.warn(this.adType + " bid add to cache skipped, old bid not as expected");
        }
        return replaced;
    }

    @Nullable
    public final Bid getBid() {
        return this.cachedBid.get();
    }

    @Nullable
    public final Bid clearBid() {
        cancelExpiry();
        // Returns the bid that was held, or null if the slot was empty; the timer is cancelled
        // either way.
        return this.cachedBid.getAndSet(null);
    }

    public final void scheduleExpiry() {
        // Cancelling first means each call leaves just one pending expiry, which gives the new bid
        // the full expiryMillis window again.
        cancelExpiry();
        postExpiry();
    }
}
