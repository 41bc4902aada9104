/*
 * Read-only view of the safety state, with a numeric code, a nested Status type and boolean flags
 * for active, ready and enabled.
 */
package app.safety.manager.state;

import org.jetbrains.annotations.NotNull;

public final class SafetyState {

    public static final class Status {
    }

    public final int getCode() {
        throw null;
    }

    public final boolean isActive() {
        throw null;
    }

    public final boolean isReady() {
        throw null;
    }

    public final boolean isEnabled() {
        throw null;
    }

    @NotNull
    public final Status getStatus() {
        throw null;
    }

}
