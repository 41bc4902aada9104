/*
 * Contract for an on/off setting whose state can be read and replaced.
 */
package app.achievement.settings;

public interface ToggleSetting {
    boolean isEnabled();

    void setEnabled(boolean newValue);
}
