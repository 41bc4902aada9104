/*
 * Settings fragment that loads the game_settings preference XML before handing off to the shared
 * base fragment, and empties its view map when its view is destroyed.
 */
package com.lorrafen.sudoku.gui.settings;

import android.os.Bundle;

import com.lorrafen.sudoku.R;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class SettingsFragment extends app.settings.SettingsFragment {

    @Override
    public void onCreatePreferences(@Nullable Bundle bundle, @Nullable String str) {
        // The XML is loaded first, so the base onCreatePreferences runs with these preferences
        // already in place.
        setPreferencesFromResource(R.xml.game_settings, str);
        super.onCreatePreferences(bundle, str);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is torn down keeps entries from the destroyed view from
        // outliving it.
        _$_clearFindViewByIdCache();
    }
    /**
     * Stays null until filled; the clear method checks for null.
     */
    public HashMap viewCache;
}
