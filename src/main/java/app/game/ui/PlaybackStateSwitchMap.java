/*
 * Maps each GameState ordinal to a case number. ALL_CASES numbers five states from 1 to 5, and
 * MAIN_CASES numbers only PLAYING, PAUSED and COMPLETED from 1 to 3.
 */
package app.game.ui;

import app.level.config.GameState;

// Case indices used when switching over PlaybackState.
public final class PlaybackStateSwitchMap {
    public static final int[] ALL_CASES = new int[GameState.values().length];
    public static final int[] MAIN_CASES;

    static {
        GameState playing = GameState.PLAYING;
        ALL_CASES[playing.ordinal()] = 1;
        GameState paused = GameState.PAUSED;
        ALL_CASES[paused.ordinal()] = 2;
        GameState completed = GameState.COMPLETED;
        ALL_CASES[completed.ordinal()] = 3;
        ALL_CASES[GameState.INTERRUPTED.ordinal()] = 4;
        ALL_CASES[GameState.INVALID.ordinal()] = 5;
        // INTERRUPTED and INVALID are left at 0 in this table, so a lookup for them returns 0.
        MAIN_CASES = new int[GameState.values().length];
        MAIN_CASES[playing.ordinal()] = 1;
        MAIN_CASES[paused.ordinal()] = 2;
        MAIN_CASES[completed.ordinal()] = 3;
    }
}
