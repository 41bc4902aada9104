/*
 * Tracks whether the app is in foreground (101) or background (100) from session state and
 * republishes changes through a subject. The constructor subscribes to the session stream and maps
 * each session's state to one of the two values. It then calls setState, which emits only when the
 * value changes. observeVisibility hands out the subject, optionally led by the current foreground
 * state.
 */
package app.ads.state;

import android.app.Application;

import app.lifecycle.session.SessionManager;
import activity.visibility.VisibilityProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;

public final class AppStateTracker implements VisibilityProvider {

    @NotNull
    public final PublishSubject<Integer> stateSubject;

    /**
     * Starts at 100, so the app counts as background until a session state arrives.
     */
    public int state;

    public AppStateTracker(@NotNull Application application, @NotNull SessionManager sessionTracker) {
        this.stateSubject = PublishSubject.create();
        // 100: background, 101: foreground
        this.state = 100;

        // Session states 101 and 103 mean the app is in foreground
        sessionTracker.observeSession()
                .flatMap(SessionStateMapper.INSTANCE)
                .doOnNext((Consumer<Integer>) state -> {
                    // Any other session state, including null, counts as background.
                    if (state != null && (state == 101 || state == 103)) {
                        setState(101);
                    } else {
                        setState(100);
                    }
                })
                .subscribe();

        observeVisibility(
                false
        )
                .doOnNext(AppStateLogger.INSTANCE)
                .subscribe();
    }

    @Override
    public boolean isForeground() {
        return getState() == 101;
    }

    @NotNull
    @Override
    public Observable<Integer> observeVisibility(boolean distinctBySession) {
        Observable<Integer> observable;

        // isForeground is read when this method is called, not when the result is subscribed to.
        if (distinctBySession) {
            // Starts with the foreground state, which is skipped unless the app is currently in foreground
            observable = stateSubject
                    .startWith(101)
                    .skip(isForeground() ? 0L : 1L);
        } else {
            observable = stateSubject;
        }

        return observable;
    }

    public int getState() {
        return state;
    }

    public final void setState(int value) {
        // Repeated values are dropped, so subscribers see only transitions; for example, session
        // states 101 then 103 emit a single 101.
        if (state == value) {
            return;
        }
        state = value;
        stateSubject.onNext(value);
    }
}
