// Stand-in for the Criteo publisher SDK (not served here), under the obfuscated names this code uses: only what it calls.
package com.criteo.publisher.z.b;

import com.criteo.publisher.b0.r;

/** Reads the stored value. The SDK never ran here, so nothing is stored: a() gives null. */
public class h_2 {

    private final r preferences;

    public h_2(r preferences) {
        this.preferences = preferences;
    }

    public g_2 a() {
        return null;
    }
}
