/*
 * Groups of the LiveOps segment A/B test: each says whether it is enabled and which config suffix
 * a number maps to. The two segment groups are enabled with their own suffixes, while the control
 * and out groups are disabled and keep the base empty suffix.
 */
package app.promo.abtest;

import org.jetbrains.annotations.NotNull;

public abstract class AbGroup {

    public AbGroup(boolean enabled) {
        this.enabled = enabled;
    }
    public final boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }


    @NotNull
    public String getSuffix(int gameId) { return ""; }

    public static final class Segment1Group extends AbGroup {
        public Segment1Group() {
            super(true);
        }

        @Override
        @NotNull
        public String getSuffix(int gameId) {
            // LiveOpsSegments passes the segment from computeSegment here, so only segment 1 gets
            // a suffix.
            switch (gameId) {
                case 1:
                    return "_105";
                default:
                    return "";
            }
        }
    }

    public static final class Segment2Group extends AbGroup {
        public Segment2Group() {
            super(true);
        }

        @Override
        @NotNull
        public String getSuffix(int gameId) {
            // Segment 1 maps to "_105" and segment 3 to "_16"; segment 2 gets no suffix.
            switch (gameId) {
                case 1:
                    return "_105";
                case 3:
                    return "_16";
                default:
                    return "";
            }
        }
    }

    public static final class ControlGroup extends AbGroup {
        public ControlGroup() {
            super(false);
        }
    }

    public static final class OutGroup extends AbGroup {
        public OutGroup() {
            super(false);
        }
    }
    
    
    
}
