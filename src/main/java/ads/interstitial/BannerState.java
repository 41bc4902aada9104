/*
 * Keeps the current ad callback state as an integer in a BehaviorSubject that starts at 0.
 * dispatch translates lifecycle event codes into state values. Every published state, including
 * the initial one, is written to the interstitial module log through StateLogger.
 */
package ads.interstitial;

import app.ads.interstitial.settings.InterstitialModule;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import org.jetbrains.annotations.NotNull;

public final class BannerState {

    public final BehaviorSubject<Integer> stateSubject;

    public BannerState() {
        stateSubject = BehaviorSubject.createDefault(0);
        // The subscription is made here so that logging begins at once; the BehaviorSubject hands
        // its current value to a new subscriber, so the starting 0 is logged too.
        stateStream()
                .doOnNext(StateLogger.INSTANCE)
                .subscribe();
    }

    @NotNull
    public final Observable<Integer> stateStream() {
        return stateSubject;
    }

    // Maps ad lifecycle events to the callback states published by stateStream()
    public final void dispatch(int event) {
        switch (event) {
            case 0: {
                Integer current = stateSubject.getValue();
                // Repeated 0 events publish 1 only once. For example, starting from 0, dispatch(0)
                // twice emits 1 a single time, so the log holds no duplicate entry.
                if (current == null || current != 1) {
                    stateSubject.onNext(1);
                }
                break;
            }
            case 3:
                stateSubject.onNext(2);
                break;
            // Codes 4 and 6 lead to the same state, 4.
            case 4:
            case 6:
                stateSubject.onNext(4);
                break;
            case 5:
                stateSubject.onNext(3);
                break;
            case 7:
                stateSubject.onNext(0);
                break;
            // Any unlisted code, including 1 and 2, leaves the state and the log unchanged.
            default:
                break;
        }
    }

    public static final class StateLogger implements Consumer<Integer> {
        public static final StateLogger INSTANCE = new StateLogger();

        @Override
        public final void accept(Integer state) {
            // Converts the raw integer into its state form only for the log text; it does not
            // touch the subject.
            InterstitialModule.INSTANCE.info("[Callback] " + InterstitialCallback.Companion.toAdsState(state));
        }
    }
}
