/*
 * Screen that shows the map of one seasonal event, chosen by the id from getEventId(). onCreate
 * styles the toolbar in white, then resolves the event in the remote config repository. It either
 * binds the event's pages or leaves when the id is unknown. onSeasonReady, which overrides the
 * base class hook, then offers a medal popup for the active event or a completion popup for a
 * previously started one.
 */
package com.lorrafen.sudoku.gui.seasons;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.lorrafen.sudoku.R;
import app.config.external.RemoteConfig;
import app.config.external.SeasonalEvent;
import app.config.external.SeasonalEvents;
import app.config2.EventPages;
import app.config2.EventPrefs;
import app.config2.SeasonBaseActivity;
import seasons.event.tracking.PopupPlacement;
import seasons.popup.ui.MapSeasonController;
import seasons.popup.ui.SeasonController;
import app.theme.ThemeAttrs;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public class SeasonMapActivity extends SeasonBaseActivity {
    /**
     * Map from view id to view used by findCachedView; subclasses may use their own map instead.
     */
    public HashMap viewCache;
    /**
     * Repository read at construction and used by onSeasonReady; onCreate reads the provider
     * directly instead.
     */
    public final SeasonalEvents seasonEvents = RemoteConfig.eventRepositoryProvider.getSeasonalEvents();

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_season_map);
        setupDefaultActionBar((Toolbar) findCachedView(R.id.toolbar));
        Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
        // The toolbar colour comes from the theme's colorToolbar attribute, while the titles and
        // back icon are white (-1).
        toolbar.setBackgroundColor(ThemeAttrs.getColorAttr(toolbar.getContext(), R.attr.colorToolbar));
        toolbar.setTitleTextColor(-1);
        toolbar.setSubtitleTextColor(-1);
        // The back drawable is tinted with SRC_ATOP, so every opaque pixel turns white. If the
        // drawable is missing, the default icon stays.
        Drawable navigationIcon = ContextCompat.getDrawable(toolbar.getContext(), R.drawable.ic_back);
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
            toolbar.setNavigationIcon(navigationIcon);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        SeasonalEvent eventAt = RemoteConfig.eventRepositoryProvider.getSeasonalEvents().getEventAt(getEventId());
        // An unknown id leaves the screen through the normal back path instead of binding a map.
        if (eventAt == null) {
            onBackPressed();
            return;
        }
        if (eventAt != null) {
            EventPages eventPages = new EventPages(this, eventAt);
            setTitle(eventPages.getTitle());
            bindEvent(eventPages.getEvent(), -1);
            return;
        }
        throw new NullPointerException();
    }

    /**
     * With an active event, only the medal popup is considered, even when none is created.
     * Otherwise the stored started event gets the completion popup with the start-screen
     * placement.
     */
    @Override
    public void onSeasonReady() {
        super.onSeasonReady();
        SeasonalEvent activeEvent = this.seasonEvents.getActiveEvent();
        if (activeEvent != null) {
            DialogFragment createMedalPopup = new MapSeasonController(this, activeEvent).createMedalPopup();
            if (createMedalPopup != null) {
                createMedalPopup.show(getSupportFragmentManager(), "medal_win");
                return;
            }
            return;
        }
        EventPrefs eventPrefs = new EventPrefs(this);
        if (eventPrefs.getStartedEventId() > 0) {
            DialogFragment popup = new SeasonController(this, eventPrefs.getStartedEventId(), eventPrefs.getStartedEventType(), false).createPopup(PopupPlacement.START_SCREEN);
            if (popup != null) {
                popup.show(getSupportFragmentManager(), "event_complete");
            }
        }
    }

    /**
     * Looks up each id once and caches the view. A null result is looked up again on the next
     * call.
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
