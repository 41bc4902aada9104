/*
 * Logger2 subclass built with fixed name strings; INSTANCE is the shared copy used by the factory
 * and config logger.
 */
package app.nativead.module;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

/**
 * Logger for EasyNative module
 */
public final class EasyNativeModule extends Logger2 {
    @NotNull
    public static final EasyNativeModule INSTANCE = new EasyNativeModule();

    public EasyNativeModule() {
        super("EasyNative", "com.lorrafen.ads.nativead");
    }
}
