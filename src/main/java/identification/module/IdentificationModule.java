/*
 * Eagerly created singleton that configures the Logger2 base with a fixed tag and module
 * identifier, so this module's log output is done through INSTANCE and no new object is built per
 * call.
 */
package identification.module;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

public final class IdentificationModule extends Logger2 {
    @NotNull
    public static final IdentificationModule INSTANCE;

    public IdentificationModule() {
        super("IdentificationModule", "com.lorrafen.identification");
    }

    static {
        IdentificationModule module = new IdentificationModule();
        INSTANCE = module;
    }
}
