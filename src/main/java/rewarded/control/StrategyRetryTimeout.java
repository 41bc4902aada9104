/*
 * Hands out retry delays from a list in order and stays on the last entry once it is reached. A
 * ReentrantLock guards the index and the list swap. reset returns to the first delay. The
 * constructor wires reset to true connectivity emissions, after the first one, and to visibility
 * events with code 101. setStrategy replaces the list while keeping the position on an equal or
 * next-longer delay.
 */
package rewarded.control;

import app.consentinfo.ConnectionManager;
import activity.visibility.VisibilityProvider;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class StrategyRetryTimeout implements RetryTimeout {

    public final ReentrantLock lock;
    public int index;
    @NotNull
    public List<Long> strategy;

    @Override
    public void setStrategy(@NotNull final List<Long> strategy) {
        Intrinsics.checkNotNullParameter((Object)strategy, "value");
        // The equality check runs before taking the lock and returns early when the new list has
        // the same contents, so the position is kept.
        if (this.getStrategy().equals(strategy)) {
            return;
        }
        this.lock.lock();
        final int index = this.index;
        // keep the current delay if the new strategy has it, else take the first longer one, else the last one
        int indexOf;
        if (index == 0) {
            indexOf = 0;
        } else {
            // The current delay is read from the old list. indexOf returns the first match, so
            // with duplicate values the index can move back to the earlier copy.
            indexOf = strategy.indexOf((Object)this.getStrategy().get(index));
        }
        if (indexOf < 0) {
            final Iterator<Long> iterator = strategy.iterator();
            Object next;
            while (true) {
                if (iterator.hasNext()) {
                    next = iterator.next();
                    // Example: old list [1, 5, 10] at index 2 (delay 10), new list [2, 8, 20]. 10
                    // is absent, and the first value of at least 10 is 20, so the index becomes 2.
                    // With the new list [2, 8], nothing reaches 10, so the last value 8 is taken
                    // and the index becomes 1.
                    if ((long)next >= (long)this.getStrategy().get(index)) {
                        break;
                    }
                    continue;
                } else {
                    next = null;
                    break;
                }
            }
            final Long n = (Long)next;
            long longValue;
            if (n != null) {
                longValue = n;
            } else {
                longValue = (long)CollectionsKt.last((List)strategy);
            }
            indexOf = strategy.indexOf(longValue);
        }
        this.index = indexOf;
        this.strategy = strategy;
        this.lock.unlock();
    }

    @NotNull
    public List<Long> getStrategy() {
        return strategy;
    }

    @Override
    public long nextDelay() {
        this.lock.lock();
        final long longValue = this.getStrategy().get(this.index);
        if (this.index + 1 < this.getStrategy().size()) {
            ++this.index;
        }
        this.lock.unlock();
        return longValue;
    }

    @Override
    public void reset() {
        this.lock.lock();
        this.index = 0;
        this.lock.unlock();
    }

    public StrategyRetryTimeout(@NotNull final List<Long> strategy, @NotNull final ConnectionManager connectionManager, @NotNull final VisibilityProvider visibilityProvider) {
        Intrinsics.checkNotNullParameter((Object)strategy, "strategy");
        Intrinsics.checkNotNullParameter((Object)connectionManager, "connectionManager");
        Intrinsics.checkNotNullParameter((Object)visibilityProvider, "applicationTracker");
        this.lock = new ReentrantLock();
        this.strategy = strategy;
        // isEmpty() ^ true means the list is not empty; an empty strategy throws
        // IllegalArgumentException before any subscription is made.
        if (this.strategy.isEmpty() ^ true) {
            // skip(1) ignores the first connectivity emission, so only later true values reset the
            // index. The returned Disposable is not kept, so the subscription lasts as long as the
            // source does.
            connectionManager.observeConnectivity().skip(1L).filter((Predicate)ConnectedFilter.INSTANCE).doOnNext((Consumer)new Consumer<Boolean>() {
                @Override
                public final void accept(final Boolean b) {
                    StrategyRetryTimeout.this.reset();
                }
            }).subscribe();
            // Only visibility values equal to 101 reset the index; this subscription is not kept
            // either.
            visibilityProvider.observeVisibility(true).filter((Predicate)ErrorCodeFilter.INSTANCE).doOnNext((Consumer)new Consumer<Integer>() {
                @Override
                public final void accept(final Integer n) {
                    StrategyRetryTimeout.this.reset();
                }
            }).subscribe();
            return;
        }
        throw new IllegalArgumentException("Retry Strategy can't be empty".toString());
    }
}
