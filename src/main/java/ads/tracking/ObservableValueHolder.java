/*
 * Base for values persisted in a preference that report each write on a change stream and pick a
 * retry delay from a boolean preference. Subclasses write through updateValue, which stores the
 * value and then emits whether it differs from the one before.
 */
package ads.tracking;

import com.f2prateek.rx.preferences2.Preference;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

public abstract class ObservableValueHolder<T> {

    public final BehaviorSubject<Boolean> changeSubject;
    public final Preference<Boolean> enabledSupplier;
    public final Preference<T> valueStore;

    public ObservableValueHolder(Preference<T> valueStore,
                                 Preference<Boolean> enabledSupplier) {
        this.enabledSupplier = enabledSupplier;
        this.valueStore = valueStore;
        changeSubject = BehaviorSubject.create();
    }

    /**
     * Emits whether the stored value changed on each update.
     */
    public Observable<Boolean> asObservable() {
        return changeSubject;
    }

    // 1 second when enabled, 3 seconds otherwise
    public int getRetryDelaySeconds() {
        return enabledSupplier.get()
                ? 1
                : 3;
    }

    public void updateValue(T value) {
        // A first write, with nothing stored yet, counts as unchanged. With 2 stored, updating to
        // 2 emits false and updating to 3 emits true.
        boolean isChanged = valueStore.isSet() && !valueStore.get().equals(value);

        valueStore.set(value);
        changeSubject.onNext(isChanged);
    }
}
