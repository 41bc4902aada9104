/*
 * Merges app-level and activity-level integer states into one stream held in a BehaviorSubject.
 * Each setter stores its value and then forwards it to emitState only while the other side is at 0
 * or 8. emitState maps the input to an output code and, for input 8, reads both stored states.
 */
package ads.rewarded;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.jetbrains.annotations.NotNull;

public final class NativeAdVisibilityTracker {
    @NotNull
    public final BehaviorSubject<Integer> stateSubject;
    public int activityState;
    public int appState;

    public NativeAdVisibilityTracker() {
        BehaviorSubject<Integer> subject = BehaviorSubject.createDefault(0);
        stateSubject = subject;
        appState = 8;
        activityState = 8;
        // log every emitted state
        Observable<Integer> callback = getVisibilityState();
        // Subscribing here logs every later state, and also the default 0, because a
        // BehaviorSubject replays its current value to a new subscriber.
        callback.doOnNext(VisibilityLogger.instance)
               .subscribe();
    }

    @NotNull
    public final Observable<Integer> getVisibilityState() {
        return stateSubject;
    }

    public final void setAppState(int state) {
        appState = state;
        // Example: with activityState 0, setAppState(5) stores 5 and emits 3; with activityState 4
        // it only stores 5.
        if (activityState == 0 || activityState == 8) {
            emitState(state);
        }
    }

    public final void setActivityState(int state) {
        activityState = state;
        if (appState == 0 || appState == 8) {
            emitState(state);
        }
    }

    // maps an app or activity state to the emitted callback state
    public final void emitState(int state) {
        switch (state) {
            case 0:
                // Input 0 emits 1 unless the current value is already 1, so repeats are dropped;
                // inputs with no case, such as 1 or 2, emit nothing.
                Integer current = stateSubject.getValue();
                if (current == null || current != 1) {
                    stateSubject.onNext(1);
                    return;
                }
                return;
            case 3:
                stateSubject.onNext(2);
                return;
            case 4:
            case 7:
                stateSubject.onNext(5);
                return;
            case 5:
                stateSubject.onNext(3);
                return;
            case 6:
                stateSubject.onNext(4);
                return;
            case 8:
                // Reads the stored values after the setter's assignment: setActivityState(8) while
                // appState is 0 emits 1, and with both at 8 it emits 0.
                if (activityState == 0 || appState == 0) {
                    stateSubject.onNext(1);
                    return;
                } else {
                    stateSubject.onNext(0);
                    return;
                }
            default:
                return;
        }
    }
}
