package app.puzzle.sudoku.sound;

import android.media.AudioManager;

/**
 * Sounds of the game controls, each played as one of the system keyboard sound effects.
 */
public enum SoundEffect {
    EDIT_VALUE(AudioManager.FX_KEYPRESS_STANDARD),
    EDIT_NOTE(AudioManager.FX_KEY_CLICK),
    ERASE(AudioManager.FX_KEYPRESS_DELETE),
    UNDO(AudioManager.FX_KEYPRESS_RETURN),
    HINT(AudioManager.FX_KEYPRESS_SPACEBAR),
    PENCIL_ON(AudioManager.FX_KEY_CLICK),
    PENCIL_OFF(AudioManager.FX_KEY_CLICK),
    ERROR(AudioManager.FX_KEYPRESS_INVALID);

    /**
     * One of the AudioManager.FX_* constants.
     */
    public final int effectType;

    SoundEffect(int effectType) {
        this.effectType = effectType;
    }
}
