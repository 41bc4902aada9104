/*
 * Subclass of the about screen that only swaps in its own id-to-view cache, so every view lookup,
 * including the parent's setup, goes through this map.
 */
package com.lorrafen.sudoku.gui.about;

import android.view.View;

import java.util.HashMap;

public final class AboutActivityPhone extends AboutActivity {

    public HashMap viewCache2;

    @Override
    public View getCachedView(int i) {
        if (viewCache2 == null) {
            viewCache2 = new HashMap();
        }
        View view = (View) viewCache2.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache2.put(i, view);
        }
        return view;
    }
}
