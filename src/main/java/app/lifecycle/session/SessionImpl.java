/*
 * Holds one session's ids and its mutable state. The constructor and setState both log toString
 * and push the state into a BehaviorSubject, so each observeState subscriber first gets the
 * current state and then every later change.
 */
package app.lifecycle.session;

import io.reactivex.Observable;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import app.lifecycle.log.LifecycleLogger;

public final class SessionImpl implements Session {

    public final int sessionId;
    public final int visitId;
    private int state;
    public final io.reactivex.subjects.BehaviorSubject<Integer> stateSubject;

    /**
     * The pair's first element becomes the session id and its second the visit id.
     */
    public SessionImpl(@NotNull Pair<Integer, Integer> id, int state) {
        sessionId = id.getFirst();
        visitId = id.getSecond();
        this.state = state;
        stateSubject = io.reactivex.subjects.BehaviorSubject.createDefault(state);
        LifecycleLogger.INSTANCE.info(toString());
    }

    public int getVisitId() {
        return visitId;
    }

    @Override
    @NotNull
    public Observable<Integer> observeState() {
        return stateSubject;
    }

    // 104 is the stopped state
    public boolean isActive() {
        // Any state other than 104 counts as active, so 102 (May_stop) and 103 (Merged) are still
        // active.
        return getState() != 104;
    }

    public void setState(int state) {
        // The field is set before logging, so toString reports the new state.
        this.state = state;
        LifecycleLogger.INSTANCE.info(toString());
        stateSubject.onNext(state);
    }

    @Override
    public int getId() {
        return sessionId;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    @NotNull
    public String toString() {
        return "[Session] " + SessionState.names.nameOf(getState()) + ": id=" + getId() + ", vid=" + getVisitId();
    }
}
