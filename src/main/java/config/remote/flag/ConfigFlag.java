package config.remote.flag;

/**
 * One on/off switch read from the remote config.
 */
public final class ConfigFlag {

    private final boolean enabled;

    public ConfigFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return "ConfigFlag(enabled=" + enabled + ')';
    }
}
