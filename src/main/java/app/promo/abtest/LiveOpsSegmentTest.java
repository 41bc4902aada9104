/*
 * Singleton A/B test that splits users into LiveOps segment groups, starting disabled like every
 * settings-backed test. initialize must run before getImmutableSettings, which returns a static
 * field left null until then. It opens the postfix store first and then lets the base decide
 * whether this user is active.
 */
package app.promo.abtest;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class LiveOpsSegmentTest extends SettingsAbTest<AbGroup> {

    public static final LiveOpsSegmentTest INSTANCE = new LiveOpsSegmentTest();
    @NotNull
    public static LiveOpsPrefs immutableSettings;

    public LiveOpsSegmentTest() {
        super("ab_liveops_segment", "ab_liveops_segment_out", "liveops_segment_settings");
    }

    @Override
    public void initialize(@NotNull Context context) {
        immutableSettings = new LiveOpsPrefs(context, context.getPackageName() + "immutable_liveops_segment_settings");
        super.initialize(context);
    }

    @NotNull
    public final LiveOpsPrefs getImmutableSettings() {
        return immutableSettings;
    }


    @Override
    @NotNull
    public AbGroup resolveGroup(@NotNull String groupName) {
        AbGroup group;
        switch (groupName) {
            case "ab_liveops_segment1":
                group = new AbGroup.Segment1Group();
                break;
            case "ab_liveops_segment2":
                group = new AbGroup.Segment2Group();
                break;
            case "ab_liveops_segment_out":
                group = new AbGroup.OutGroup();
                break;
            case "ab_liveops_segment_control":
                group = new AbGroup.ControlGroup();
                break;
            // Any unknown name, including an empty one, resolves to the out group, so getGroup
            // never yields null here.
            default:
                group = new AbGroup.OutGroup();
        }
        return group;
    }



}
