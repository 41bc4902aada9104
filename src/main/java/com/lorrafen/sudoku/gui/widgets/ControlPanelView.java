/*
 * Supplies the rewarded-hint behavior of the base control panel. A hint ad is required only when
 * no hints remain and the placement is available, and a shown ad counts as a used hint.
 */
package com.lorrafen.sudoku.gui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import ads.manager2.AdsManager;
import app.analytics2.AchievementEvent;
import app.analytics2.AnalyticsEvent;
import app.sudoku.grid.GameEvents;

import org.jetbrains.annotations.Nullable;

public final class ControlPanelView extends BaseControlPanelView {

    public ControlPanelView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean showRewardedAd() {
        // The hint counter is raised and both events are sent only when the ad manager reports the
        // ad as shown; otherwise nothing changes and false is returned.
        boolean adShown = AdsManager.Companion.getInstance().showRewardedAd("rewarded_hint", this.gameController.getGameId());
        if (adShown) {
            int hintsUsed = this.gameController.incrementHintsUsed();
            GameEvents.logEvent(AnalyticsEvent.g_hint_rewarded_watch, hintsUsed,
                    this.gameController, "ad");
            AnalyticsEvent.Companion.sendNamed(AchievementEvent.rewardedVideo_hint.name());
        }
        return adShown;
    }


    @Override
    public boolean isRewardedHintRequired() {
        return this.gameController.getHintsLeft() == 0
                && AdsManager.Companion.getInstance().isPlacementAvailable("rewarded_hint");

    }

}
