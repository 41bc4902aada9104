/*
 * Contract for recording string keys and checking whether a key was saved.
 */
package ads.analytics.storage;

import org.jetbrains.annotations.NotNull;

public interface KeyStore {
    void save(@NotNull String key);
    boolean contains(@NotNull String key);
}
