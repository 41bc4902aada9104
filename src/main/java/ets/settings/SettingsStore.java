package ets.settings;

/** Abstract settings store.
 *
 */
public interface SettingsStore {
}
