package ads.tracking;

import h.g.a.a.f_2;

import j.b.n0.a;
import j.b.r;

/**
 * Base for values kept in a store. Each update emits whether it changed the stored value, and the
 * enabled flag picks the retry delay.
 */
public abstract class ObservableValueHolder<T> {

    public final a<Boolean> changeSubject;
    public final f_2<Boolean> enabledSupplier;
    public final f_2<T> valueStore;

    public ObservableValueHolder(f_2<T> valueStore,
                                 f_2<Boolean> enabledSupplier) {
        this.enabledSupplier = enabledSupplier;
        this.valueStore = valueStore;
        changeSubject = a.V0();
    }

    /**
     * Emits whether the stored value changed on each update.
     */
    public r<Boolean> asObservable() {
        return changeSubject;
    }

    // 1 second when enabled, 3 seconds otherwise
    public int getRetryDelaySeconds() {
        return enabledSupplier.get()
                ? 1
                : 3;
    }

    public void updateValue(T value) {
        // Computed before set, since afterwards the store already holds the new value. It is
        // always false while valueStore.c() is false.
        boolean isChanged = valueStore.c() && !valueStore.get().equals(value);

        valueStore.set(value);
        changeSubject.onNext(isChanged);
    }
}
