// Stand-in for the Umeng analytics SDK (not served here): only what this app calls. Sends nothing.
package com.umeng.analytics.game;

import android.content.Context;

public final class UMGameAgent {

    private UMGameAgent() {
    }

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
