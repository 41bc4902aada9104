/*
 * Click handler for the coming-soon banner card that opens the coming-soon popup for the held
 * event through the held fragment manager.
 */
package com.lorrafen.sudoku.gui.seasons;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.config.external.SeasonalEvent;
import app.config2.ComingSoonPopup;

public final class EventInfoClickListener implements View.OnClickListener {
    public final SeasonalEvent event;
    public final FragmentManager fragmentManager;

    public EventInfoClickListener(SeasonalEvent seasonalEvent, FragmentManager fragmentManager) {
        this.event = seasonalEvent;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onClick(View view) {
        // The placement value tags the popup as opened from the coming-soon banner, so analytics
        // can tell this entry point apart.
        ComingSoonPopup.Companion.show(this.event.getId(), this.fragmentManager, seasons.event.tracking.PopupPlacement.COMING_SOON_BANNER);
    }
}
