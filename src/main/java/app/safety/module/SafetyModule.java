/*
 * Singleton logger for the safety module, built with the tag "Safety" and the safety package name.
 */
package app.safety.module;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

public final class SafetyModule extends Logger2 {

    @NotNull
    public static final SafetyModule instance = new SafetyModule();

    public SafetyModule() {
        super("Safety", "com.lorrafen.ads.safety");
    }

}
