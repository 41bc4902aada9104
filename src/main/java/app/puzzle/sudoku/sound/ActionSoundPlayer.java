package app.puzzle.sudoku.sound;

import android.content.Context;
import android.media.AudioManager;

import app.sound.SoundEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Plays the control panel, win screen and daily challenge sounds through the system sound
 * effects, so they follow the device's touch sound volume. Screens ask for their sounds to be
 * prepared when an animation starts and play each at its step; callers check the sound setting.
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

    /**
     * Prepares the sounds about to be played: the system sound effects are loaded.
     */
    public void playEffect(@NotNull SoundEvent... events) {
        if (this.audioManager != null && events.length > 0) {
            this.audioManager.loadSoundEffects();
        }
    }

    /**
     * Does nothing after release or when the device has no audio service.
     */
    public void playEvent(@NotNull SoundEvent event) {
        if (this.audioManager != null) {
            this.audioManager.playSoundEffect(event.effectType, DEFAULT_VOLUME);
        }
    }

    public void release() {
        this.audioManager = null;
    }
}
