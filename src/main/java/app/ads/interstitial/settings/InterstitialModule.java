/*
 * A singleton Logger2 built with a fixed tag and package name; InterstitialFactory passes it as
 * settings to the toggle and the impression id manager.
 */
package app.ads.interstitial.settings;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

public final class InterstitialModule extends Logger2 {
    @NotNull
    public static final InterstitialModule INSTANCE = new InterstitialModule();

    public InterstitialModule() {
        super("EasyInter", "com.example.ads.interstitial");
    }
}
