package app.game.ui;

import app.model.state.PlaybackState;

// Case indices used when switching over PlaybackState.
public final class PlaybackStateSwitchMap {
    /**
     * Case numbers are 1 to 5 in declaration order; any ordinal not listed stays 0, which a switch
     * treats as its default branch.
     */
    public static final int[] ALL_CASES = new int[PlaybackState.values().length];
    public static final int[] MAIN_CASES;

    static {
        PlaybackState playing = PlaybackState.PLAYING;
        ALL_CASES[playing.ordinal()] = 1;
        PlaybackState paused = PlaybackState.PAUSED;
        ALL_CASES[paused.ordinal()] = 2;
        PlaybackState completed = PlaybackState.COMPLETED;
        ALL_CASES[completed.ordinal()] = 3;
        ALL_CASES[PlaybackState.INTERRUPTED.ordinal()] = 4;
        ALL_CASES[PlaybackState.INVALID.ordinal()] = 5;
        // Only the first three states get cases here, so INTERRUPTED and INVALID map to 0 and fall
        // to the default branch.
        MAIN_CASES = new int[PlaybackState.values().length];
        MAIN_CASES[playing.ordinal()] = 1;
        MAIN_CASES[paused.ordinal()] = 2;
        MAIN_CASES[completed.ordinal()] = 3;
    }
}
