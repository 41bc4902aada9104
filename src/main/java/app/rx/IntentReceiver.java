package app.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import j.b.s;

import org.jetbrains.annotations.Nullable;

/**
 * Sends received broadcasts to the given emitter
 */
public final class IntentReceiver extends BroadcastReceiver {
    /**
     * Receives every broadcast that matches the registered filter; context is ignored.
     */
    public final s<Intent> emitter;

    public IntentReceiver(s<Intent> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        // Null intents are dropped, so the emitter never gets null.
        if (intent != null) {
            emitter.onNext(intent);
        }
    }
}
