package app.lanvitec.config;

import app.lanvitec.model.LanviTecConfig;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Provides the cross promo configuration
 */
public interface ConfigSource {

    /**
     * Observe the cross promo configuration
     */
    @NotNull
    Observable<LanviTecConfig> observeConfig();

    /**
     * Get current config
     */
    @NotNull
    LanviTecConfig getConfig();

}
