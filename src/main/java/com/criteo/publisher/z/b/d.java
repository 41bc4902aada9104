/*
 * Loads a stored record through a repository over the default shared preferences and rebuilds it
 * as a c value, turning the stored flag string into a Boolean.
 */
package com.criteo.publisher.z.b;

import android.content.Context;
import android.preference.PreferenceManager;

import com.criteo.publisher.b0.r;

public class d {

    private final h_2 a;

    public d(Context context) {
        this(new h_2(new r(PreferenceManager.getDefaultSharedPreferences(context))));
    }

    public d(h_2 repository) {
        this.a = repository;
    }

    public c a() {
        g_2 storedValue = a.a();
        // Nothing stored yields null rather than an empty value.
        if (storedValue == null) {
            return null;
        }

        // An empty stored value leaves the flag unset
        Boolean enabled = null;
        String enabledString = storedValue.b();
        if (!enabledString.isEmpty()) {
            // Only "1" gives true; any other non-empty string, such as "0", gives false.
            enabled = "1".equals(enabledString);
        }

        return c.a(storedValue.c(), enabled, storedValue.a());
    }
}
