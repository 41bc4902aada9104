// Stand-in for the Facebook Bidding Kit (not served here): only what this app calls (the code imports it under the obfuscated h.h.v.*). Serves no real bids.
package com.facebook.biddingkit.gen;

import android.content.Context;

/** Kit set-up: keeps the application context and the debug flag; there is nothing to start here. */
public final class BiddingKit {

    private static Context context;
    private static boolean debugBuild;

    private BiddingKit() {
    }

    public static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void setDebugBuild(boolean debug) {
        debugBuild = debug;
    }
}
