// Stand-in for the Criteo publisher SDK (not served here), under the obfuscated names this code uses: only what it calls.
package com.criteo.publisher.b0;

import android.content.SharedPreferences;

/** Wraps the shared preferences the SDK reads. */
public class r {

    private final SharedPreferences sharedPreferences;

    public r(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
