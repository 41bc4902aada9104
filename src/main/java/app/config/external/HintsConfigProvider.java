package app.config.external;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the current HintsConfig; RemoteConfig implements it by reading its latest
 * configuration.
 */
public interface HintsConfigProvider {

    @NotNull
    HintsConfig getHintsConfig();
}
