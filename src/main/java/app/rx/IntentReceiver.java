/*
 * Passes each non-null intent the receiver gets to an Rx emitter as a next event. It never
 * completes the stream or reports an error.
 */
package app.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.ObservableEmitter;

import org.jetbrains.annotations.Nullable;

/**
 * Sends received broadcasts to the given emitter
 */
public final class IntentReceiver extends BroadcastReceiver {
    public final ObservableEmitter<Intent> emitter;

    public IntentReceiver(ObservableEmitter<Intent> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        // Null intents are dropped because RxJava rejects null values in onNext.
        if (intent != null) {
            emitter.onNext(intent);
        }
    }
}
