package app.sound;

import android.media.AudioManager;

/**
 * Sounds of the win screen and the daily challenge calendar animations, each played as one of the
 * system sound effects (like the control panel sounds).
 */
public enum SoundEvent {
    WIN(AudioManager.FX_KEYPRESS_RETURN),
    BUTTON(AudioManager.FX_KEY_CLICK),
    DC_WIN(AudioManager.FX_KEYPRESS_RETURN),
    DC_CONTINUE(AudioManager.FX_KEY_CLICK),
    DC_COIN(AudioManager.FX_KEYPRESS_STANDARD),
    DC_UNLOCK_CUP(AudioManager.FX_KEYPRESS_SPACEBAR),
    DC_COLLECT_CUP(AudioManager.FX_KEYPRESS_RETURN);

    /**
     * One of the AudioManager.FX_* constants.
     */
    public final int effectType;

    SoundEvent(int effectType) {
        this.effectType = effectType;
    }
}
