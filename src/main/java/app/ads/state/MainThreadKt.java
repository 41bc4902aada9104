/*
 * Tells whether the calling thread runs Android's main looper; both methods give the same answer.
 */
package app.ads.state;

import android.os.Looper;

public final class MainThreadKt {
    public static final boolean isMainThread() {
        return isMainLooper();
    }

    public static final boolean isMainLooper() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
