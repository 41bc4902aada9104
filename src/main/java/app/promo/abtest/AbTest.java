/*
 * Base for an A/B test that holds the group name received from the remote A/B data and maps it to
 * a typed group through resolveGroup. Every operation is ignored while enabled is false. check
 * reports the out group to the A/B manager when no group has been set, then records the out group
 * as current so later getGroup calls resolve to it.
 */
package app.promo.abtest;

import java.util.Map;

import app.core.abtest.AbTestManager;

import org.jetbrains.annotations.NotNull;

public abstract class AbTest<AbGroupT>  {

    /**
     * Name of A/B test.
     * Example: "ab_liveops_segment"
     */
    public final String testName;
    
    /**
     * Name of out group in config.
     * Example: "ab_liveops_segment_out"
     */
    public final String groupOutName;
    public String currentGroup;
    public boolean enabled;

    public AbTest(@NotNull String testName, @NotNull String groupOutName, boolean enabled) {
        this.testName = testName;
        this.groupOutName = groupOutName;
        this.enabled = enabled;
    }

    public final AbGroupT getGroup() {
        // Only null falls back to the out group; an empty name is passed to resolveGroup as is.
        String groupName = null != currentGroup ? currentGroup : groupOutName;
        return resolveGroup(groupName);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public abstract AbGroupT resolveGroup(@NotNull String groupName);

    /**
     * Set current AB tests groups
     */
    public void setGroups(@NotNull Map<String, String> abTests) {
        if (!enabled) {
            timber.log.Timber.v("Ignore set A/B groups " + testName + '=' + currentGroup);
            return;
        }
        String group = abTests.get(testName);
        // A map without this test's key keeps the earlier group.
        if (null != group) {
            currentGroup = group;
            timber.log.Timber.v("A/B groups set " + testName + '=' + currentGroup);
        }
    }

    /**
     * Send apply event to A/B transport
     */
    public final void apply() {
        if (!enabled) {
            timber.log.Timber.v("Ignore apply A/B groups " + testName + '=' + currentGroup);
            return;
        }
        timber.log.Timber.v("A/B groups apply " + testName + '=' + groupOutName);
        // Always reports the out group name, not currentGroup.
        AbTestManager.getInstance().applyGroup(this.testName, this.groupOutName);
    }
    
    /**
     * Send apply event to A/B transport if no group was set before.
     */
    public final void check() {
        if (!enabled) {
            timber.log.Timber.v("Ignore check A/B groups " + testName + '=' + currentGroup);
            return;
        }
        timber.log.Timber.v("A/B groups check " + testName + '=' + currentGroup);
        // An empty group counts as unset here, unlike in getGroup.
        if (null == currentGroup || currentGroup.length() == 0) {
            apply();
            currentGroup = groupOutName;
        }
    }
    
}
