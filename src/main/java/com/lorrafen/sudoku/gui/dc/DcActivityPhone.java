/*
 * Subclass of the tabbed screen that only replaces the id-to-view cache, so every view lookup,
 * including the parent's setup, goes through its own map.
 */
package com.lorrafen.sudoku.gui.dc;

import android.view.View;

import java.util.HashMap;

public final class DcActivityPhone extends DcActivity {

    public HashMap viewCache3;

    @Override
    public View getCachedView(int i) {
        if (viewCache3 == null) {
            viewCache3 = new HashMap();
        }
        View view = (View) viewCache3.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache3.put(i, view);
        }
        return view;
    }
}
