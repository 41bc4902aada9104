/*
 * Exposes the safety service lifecycle to callers: setup with an Android Context and a service,
 * start and reset, plus a readable SafetyState.
 */
package app.safety.manager;

import android.content.Context;

import app.safety.manager.state.SafetyState;

import org.jetbrains.annotations.NotNull;

public final class SafetyManager implements SafetyService {

    public final void init(@NotNull Context context, @NotNull SafetyService service) {
        throw null;
    }

    public final void start() {
        throw null;
    }

    @NotNull
    public final SafetyState getSafetyState() {
        throw null;
    }

    public void reset() {
        throw null;
    }
}
