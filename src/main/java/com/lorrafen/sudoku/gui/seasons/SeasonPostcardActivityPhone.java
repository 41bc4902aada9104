/*
 * Phone variant of the postcard screen whose view lookups use a separate cache instead of the
 * parent's map.
 */
package com.lorrafen.sudoku.gui.seasons;

import android.view.View;

import java.util.HashMap;

public final class SeasonPostcardActivityPhone extends SeasonPostcardActivity {
    public HashMap phoneViewCache;

    /**
     * Finds each id once and keeps the view in phoneViewCache. A null result is searched for again
     * next time.
     */
    @Override
    public View findCachedView(int id) {
        if (this.phoneViewCache == null) {
            this.phoneViewCache = new HashMap();
        }
        View view = (View) this.phoneViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.phoneViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
