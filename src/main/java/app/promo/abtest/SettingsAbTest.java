/*
 * Adds a per-install active flag to an A/B test, so group updates are accepted only while the user
 * is active.
 */
package app.promo.abtest;

import android.content.Context;

import ads.manager2.SessionStorage;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class SettingsAbTest<AbGroupT> extends AbTest<AbGroupT> {

    public SettingsAbTest(@NotNull String testName, @NotNull String groupOutName, @NotNull String settingsName) {
        super(testName, groupOutName, false);
        this.settingsName = settingsName;
    }
    
    public final String settingsName;
    public boolean active;

    @Override
    public void setGroups(@NotNull Map<String, String> abTests) {
        if (active) {
            super.setGroups(abTests);
        }
    }

    public void initialize(@NotNull Context context) {
        AbTestStorage storage = new AbTestStorage(context, context.getPackageName() + this.settingsName);
        int sessionCount = SessionStorage.readSessionCount(context);
        boolean isActive = true;
        // A user is active only if this test was marked active in their first session. Later
        // sessions read the stored flag, which defaults to false, so existing users stay out.
        if (sessionCount == 0) {
            storage.setActive(true);
        } else {
            isActive = storage.isActive();
        }
        this.active = isActive;
    }

}
