/*
 * Season controller for map-style events, built from a SeasonalEvent's id and type with simplified
 * set to false, so the regular settings store is used and medals are really recorded.
 * createMedalPopup records the gold medal for the level before the current one and returns a
 * medal-win dialog when the event's pack is available.
 */
package seasons.popup.ui;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import app.level.config.LevelConfig;
import app.config.external.SeasonalEvent;
import app.config2.LegacyRewardDialog;
import app.config2.PackFileCache;
import app.config2.EntryPoint;
import app.event.progress.EventLevelSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MapSeasonController extends SeasonController {

    public MapSeasonController(@NotNull Context context, @NotNull SeasonalEvent event) {
        super(context, event.getId(), event.getType(), false);
    }

    @Nullable
    public final DialogFragment createMedalPopup() {
        // Only map and universal seasons are handled; every other type returns null at once.
        if (getSeasonType() != EntryPoint.MAP && getSeasonType() != EntryPoint.UNIVERSAL) {
            return null;
        }

        EventLevelSettings settings = new EventLevelSettings(getContext(), getEventId());

        // The medal belongs to the level before the current one; for example, a current level of 5
        // checks level 4.
        int levelNum = settings.getCurrentLevel() - 1;
        LevelConfig config = LevelConfig.Factory.load(getContext(), getEventId(), getSeasonType());
        if (config != null) {
            // A medal is recorded only when that level is gold and the store says the complete
            // popup is pending; passing false to addMedal makes it record the medal through
            // RewardManager.
            if (config.isGold(levelNum) && getStore().isCompletePopupShown()) {
                addMedal(levelNum, getEventId(), config, false);
                PackFileCache pack = PackFileCache.INSTANCE;
                if (pack.isPackAvailable(getContext(), getEventId(), getSeasonType())) {
                    return LegacyRewardDialog.create(LegacyRewardDialog.DialogType.MEDAL_WIN, getEventId(), getSeasonType());
                } else {
                    // The medal is already recorded at this point, but without the pack no dialog
                    // is created, so the pending flag is cleared and null is returned.
                    getStore().setCompletePopupShown(false);
                }

            }
        }
        return null;
    }

}
