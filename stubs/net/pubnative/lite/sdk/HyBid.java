// Stand-in for the PubNative HyBid SDK (not served here): only what this app calls. Serves no real ads.
package net.pubnative.lite.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import net.pubnative.lite.sdk.utils.Logger;

public final class HyBid {

    public interface InitialisationListener {
        void onInitialisationFinished(boolean success);
    }

    private static volatile boolean initialized;
    private static final UserDataManager userDataManager = new UserDataManager();

    private HyBid() {
    }

    /** Marks the SDK initialized and reports success on the main thread. */
    public static void initialize(String appToken, Application application, InitialisationListener listener) {
        initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitialisationFinished(true));
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setLogLevel(Logger.Level level) {
    }

    public static UserDataManager getUserDataManager() {
        return userDataManager;
    }
}
