/*
 * The base for callbacks that ConfigRepositoryImpl runs with each distinct config; stateLabel maps
 * a flag to "enabled" or "disabled".
 */
package ads.config;

import org.jetbrains.annotations.NotNull;

public abstract class AdsConfigListener {

    public abstract void onConfigChanged(@NotNull AdsConfig adsConfig);

    @NotNull
    public final String stateLabel(boolean enabled) {
        return enabled ? "enabled" : "disabled";
    }

}
