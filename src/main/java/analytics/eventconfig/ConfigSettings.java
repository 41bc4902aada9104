/*
 * Storage contract holding the cached config text, the ETag for conditional fetches and a config
 * key.
 */
package analytics.eventconfig;

import org.jetbrains.annotations.NotNull;

public interface ConfigSettings {

    void setEtag(@NotNull String str);

    void setCachedConfig(@NotNull String str);

    @NotNull
    String getConfigKey();

    @NotNull
    String getCachedConfig();

    @NotNull
    String getEtag();

    void setConfigKey(@NotNull String str);
}
