// Stand-in for Firebase Crashlytics: the one served version (18.4.3) needs Play services
// basement 18, Firebase common 20 and firebase-sessions, which clash with the Play services 17
// that ads 19.0.1 is built on. Only what this app calls: logs and non-fatal reports go to the
// Android log, as the crash service would record them; nothing is uploaded.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }
}
