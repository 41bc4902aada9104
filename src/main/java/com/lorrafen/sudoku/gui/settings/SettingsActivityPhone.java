/*
 * Phone variant of the settings screen that keeps its own view map, so every lookup from it,
 * including the parent's toolbar lookup in onCreate, bypasses viewCache.
 */
package com.lorrafen.sudoku.gui.settings;

import android.view.View;

public final class SettingsActivityPhone extends com.lorrafen.sudoku.gui.settings.SettingsActivity {

    @Override
    public View findCachedView(int i) {
        if (phoneViewCache == null) {
            phoneViewCache = new java.util.HashMap<>();
        }
        View view = (View) phoneViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            phoneViewCache.put(i, view);
        }
        return view;
    }
    /**
     * Created on the first lookup.
     */
    public java.util.HashMap phoneViewCache;
}
