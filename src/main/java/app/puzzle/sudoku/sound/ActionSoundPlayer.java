package app.puzzle.sudoku.sound;

import android.content.Context;
import android.media.AudioManager;

import org.jetbrains.annotations.NotNull;

/**
 * Plays the control panel sounds through the system sound effects, so they follow the device's
 * touch sound volume.
 */
public final class ActionSoundPlayer {

    /**
     * Volume passed to AudioManager.playSoundEffect; a negative value uses the system default.
     */
    public static final float DEFAULT_VOLUME = -1.0F;

    public AudioManager audioManager;

    public ActionSoundPlayer(@NotNull Context context) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Does nothing after release or when the device has no audio service.
     */
    public void play(@NotNull SoundEffect effect) {
        if (this.audioManager != null) {
            this.audioManager.playSoundEffect(effect.effectType, DEFAULT_VOLUME);
        }
    }

    public void release() {
        this.audioManager = null;
    }
}
