package vendor.sdk.app.achievement;

import org.jetbrains.annotations.NotNull;

/**
 * The states an achievement record goes through: not started, in progress, completed (its reward
 * can be claimed) and claimed. Completed and claimed count as done.
 */
public final class AchievementStates {
    public static final int IDLE = 0;
    public static final int IN_PROGRESS = 1;
    public static final int COMPLETED = 2;
    public static final int CLAIMED = 3;

    private AchievementStates() {
    }

    /**
     * The state's name for logs; an unknown value prints as the number.
     */
    @NotNull
    public static String nameOf(int state) {
        switch (state) {
            case IDLE:
                return "IDLE";
            case IN_PROGRESS:
                return "IN_PROGRESS";
            case COMPLETED:
                return "COMPLETED";
            case CLAIMED:
                return "CLAIMED";
            default:
                return String.valueOf(state);
        }
    }
}
