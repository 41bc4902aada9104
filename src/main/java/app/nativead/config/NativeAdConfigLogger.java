/*
 * On each config change, writes one multi-line info entry through the EasyNativeModule logger
 * showing the native and mediator native enabled flags.
 */
package app.nativead.config;

import ads.config.AdsConfig;
import ads.config.AdsConfigListener;

import app.nativead.module.EasyNativeModule;

import org.jetbrains.annotations.NotNull;

/**
 * Logs values of config params changes.
 */
public final class NativeAdConfigLogger extends AdsConfigListener {
    @Override
    public void onConfigChanged(@NotNull AdsConfig config) {
        EasyNativeModule module = EasyNativeModule.INSTANCE;
        // Both flags pass through stateLabel before being joined into the text.
        module.info(" \n    Native(" + stateLabel(config.getNativeAdConfig().isEnabled()) + ")\n" +
                "        Mediator(" + stateLabel(config.getMediatorConfig().getNativeConfig().isEnabled()) + ")\n" +
                "        ");
    }
}
