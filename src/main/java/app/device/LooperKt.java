/*
 * Schedules a recurring idle handler on the given looper's own thread; a null looper does nothing.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import org.jetbrains.annotations.Nullable;

public final class LooperKt {

    // Whenever the looper's queue goes idle, a delayed message is posted so the loop keeps running.
    public static final void keepLooperAlive(@Nullable Looper $this$keepLooperAlive) {
        if ($this$keepLooperAlive != null) {
            final Handler looperHandler = new Handler($this$keepLooperAlive);
            // Posting moves the registration onto the looper's thread, since Looper.myQueue
            // returns the queue of the calling thread.
            looperHandler.post(new Runnable() {
                @Override public final void run() {
                    Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                        @Override public final boolean queueIdle() {
                            Handler handler = looperHandler;
                            handler.sendMessageDelayed(handler.obtainMessage(), 1000L);
                            // true keeps the handler registered, so it runs again after each
                            // delayed message, posting roughly one per second.
                            return true;
                        }
                    });
                }
            });
        }
    }

}
