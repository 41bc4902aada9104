/*
 * Holds a single on/off flag for server events as an immutable value with value-based equality.
 * The companion's factory produces a config with the flag turned off.
 */
package app.serverevents.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServerEventsConfig {
    @NotNull
    public static final Companion companion = new Companion(null);
    public final boolean enabled;

    public ServerEventsConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (!(obj instanceof ServerEventsConfig) || this.enabled != ((ServerEventsConfig) obj).enabled) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so two configs with equal flags always hash alike,
        // matching equals.
        int hash = this.enabled ? 1 : 0;
        if (hash != 0) {
            return 1;
        }
        return hash;
    }

    @Override
    @NotNull
    public String toString() {
        return "ServerEventsConfig(isEnabled=" + this.enabled + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored and construction delegates to the no-argument
         * constructor; the static companion field is built this way with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ServerEventsConfig createDisabled() {
            return new ServerEventsConfig(false);
        }
    }
}
