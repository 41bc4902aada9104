/*
 * Game settings contract: whether the rewarded dialog should be shown and the start screen delay;
 * GameConfigDefault only holds a shared INSTANCE.
 */
package app.config.external;

public interface GameConfig2 {

    boolean shouldShowRewardedDialog();

    int getStartScreenDelay();

    public static final class GameConfigDefault {
        public static final GameConfigDefault INSTANCE = new GameConfigDefault();

    }
}
