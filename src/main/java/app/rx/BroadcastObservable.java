/*
 * Registers a receiver when subscribed, forwards matching broadcasts to the emitter through
 * IntentReceiver, and unregisters the receiver when the subscription is cancelled. Subscription
 * must happen on a thread that has a looper; otherwise the stream ends with an error and nothing
 * is registered.
 */
package app.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jetbrains.annotations.NotNull;

/**
 * Rx source for BroadcastReceiver that emits broadcasts matching intentFilter
 */
public final class BroadcastObservable implements ObservableOnSubscribe<Intent> {
    public final Context context;
    /**
     * Only broadcasts matching this filter reach the emitter.
     */
    public final IntentFilter intentFilter;

    public BroadcastObservable(@NotNull Context context, @NotNull IntentFilter intentFilter) {
        this.context = context;
        this.intentFilter = intentFilter;
    }

    /**
     * Subscribe to receiver
     */
    @Override
    public void subscribe(@NotNull ObservableEmitter<Intent> emitter) {
        // Each subscription creates its own receiver, so each subscriber registers and unregisters
        // independently.
        BroadcastReceiver receiver = new IntentReceiver(emitter);

        // Looper.myLooper returns null on threads that never prepared a looper.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            // Broadcasts need a looper on the current thread
            emitter.onError(new Exception("Check your thread looper"));
        } else if (looper.equals(Looper.getMainLooper())) {
            // Main looper
            context.registerReceiver(receiver, intentFilter);
            // Cancelling unregisters the same receiver instance that was registered above.
            emitter.setCancellable(() -> context.unregisterReceiver(receiver));
        } else {
            // Deliver broadcasts on the current thread's looper
            context.registerReceiver(receiver, intentFilter, null, new Handler(looper));
            emitter.setCancellable(() -> context.unregisterReceiver(receiver));
        }
    }
}
