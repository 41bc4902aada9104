// Stand-in for the Criteo publisher SDK (not served here), under the obfuscated names this code uses: only what it calls.
package com.criteo.publisher;

import com.google.gson.Gson;

/** The SDK's shared dependencies: c() gives the instance, y() its Gson. */
public final class i_2 {

    private static final i_2 INSTANCE = new i_2();

    private final Gson gson = new Gson();

    private i_2() {
    }

    public static i_2 c() {
        return INSTANCE;
    }

    public Gson y() {
        return gson;
    }
}
