/*
 * Screen that shows the postcard of one seasonal event, chosen by getEventId(). onCreate styles
 * the toolbar, resolves the event from the remote config repository and binds its pages, or leaves
 * when the id is unknown. Back presses are held back while the SeasonFragment in the content
 * container is animating.
 */
package com.lorrafen.sudoku.gui.seasons;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.lorrafen.sudoku.R;
import app.config.external.RemoteConfig;
import app.config.external.SeasonalEvent;
import app.config2.EventPages;
import app.config2.SeasonBaseActivity;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public class SeasonPostcardActivity extends SeasonBaseActivity {
    public HashMap viewCache;

    /**
     * A fragment of any other type, or no fragment at all, lets back proceed normally.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        if (!(fragment instanceof SeasonFragment)) {
            fragment = null;
        }
        SeasonFragment seasonFragment = (SeasonFragment) fragment;
        // Back is ignored while the postcard fragment is animating
        if (seasonFragment == null || !seasonFragment.isAnimating()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_season_postcard);
        applyActionBarOptions((Toolbar) findCachedView(R.id.toolbar), true, false);
        Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
        toolbar.setTitleTextColor(-1);
        toolbar.setSubtitleTextColor(-1);
        // Unlike the map screen, this tints the toolbar's existing navigation icon rather than
        // loading a new one.
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        SeasonalEvent eventAt = RemoteConfig.eventRepositoryProvider.getSeasonalEvents().getEventAt(getEventId());
        if (eventAt == null) {
            // An unknown id leaves through onBackPressed, which goes to the base handler unless an
            // animating SeasonFragment is present.
            onBackPressed();
            return;
        }
        if (eventAt != null) {
            EventPages eventPages = new EventPages(this, eventAt);
            // The title goes into the custom toolbarTitle view, in white, rather than into the
            // activity title.
            TextView textView = (TextView) findCachedView(R.id.toolbarTitle);
            textView.setText(eventPages.getTitle());
            ((TextView) findCachedView(R.id.toolbarTitle)).setTextColor(-1);
            bindEvent(eventPages.getEvent(), -1);
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Caches views per id; a null lookup is repeated on later calls.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
