package com.app.ads.consent.log;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

/**
 * Logger of the consent forwarding to the ad networks (AdMob, IAB, Facebook, Vungle, MoPub),
 * shared through the static LOGGER field. AdsLogger passes its level on to it.
 */
public final class DebugLog extends Logger2 {

    @NotNull
    public static final DebugLog LOGGER = new DebugLog();

    private DebugLog() {
        super("Consent", "com.lorrafen.ads.consent");
    }
}
