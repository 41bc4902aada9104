/*
 * Runs the settings screen. It inflates the settings layout, installs the toolbar as the action
 * bar with an up arrow, and treats that arrow as back. It reports the settings screen through
 * getAdProvider. View lookups go through a lazily built map keyed by id, so asking for the same id
 * again skips findViewById.
 */
package com.lorrafen.sudoku.gui.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.lorrafen.sudoku.R;
import app.res.ResourceIds2;
import app.game.ui.BaseGameActivity;
import ads.manager2.Screen;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SettingsActivity extends BaseGameActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The toolbar is fetched through findCachedView, so this first lookup creates the map and
        // stores the toolbar entry.
        setupActionBar((Toolbar) findCachedView(ResourceIds2.toolbar), true);
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar returns null when no action bar is installed, so the up arrow is
        // enabled only when one exists.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // android.R.id.home is the id the framework gives the up arrow; returning true after
        // handling it consumes the menu event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @NotNull
    public Screen getAdProvider() {
        return Screen.settings;
    }

    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new java.util.HashMap<>();
        }
        View view = (View) viewCache.get(i);
        // A null stored value and a missing key both lead to a fresh findViewById, so an id that
        // is not found is looked up again on every call.
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
    /**
     * Raw map from boxed view id to View; it stays null until the first lookup.
     */
    public java.util.HashMap viewCache;
}
