/*
 * Bundles a seasonal event with the dialog page set and level config that the constructor loads
 * once for it. Most getters read from the page set and return null when it did not load.
 * getPageForIndex looks up the medal that the level config reports for index currentIndex - 1.
 * Gold returns the header dialog, silver the bonus dialog and bronze the reward dialog.
 */
package app.config2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.config.external.SeasonalEvent;
import app.level.config.DialogPack;
import app.level.config.LevelConfig;
import app.level.config.SeasonConfig;
import app.level.generator.ThemeMedal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventPages {
    @NotNull
    public final SeasonalEvent event;
    @Nullable
    public final SeasonConfig  mainPages;
    @Nullable
    public final LevelConfig   secondaryPages;

    public EventPages(@NotNull Context context, @NotNull SeasonalEvent e) {
        event = e;
        mainPages = SeasonConfig.load(context, e);

        LevelConfig result;
        // Only map and universal events get a level config. Postcard and any other type leave it
        // null, so getPageForIndex returns null for them.
        switch (this.event.getType()) {
            case MAP:
            case UNIVERSAL:
                result = LevelConfig.Factory.loadFor(context, this.event);
                break;
            case POSTCARD:
            default:
                result = null;
        }

        secondaryPages = result;
    }

    @Nullable
    public final DialogPack getFirstPage() {
        SeasonConfig set = mainPages;
        return set != null ? set.getInfoDialog() : null;
    }

    @Nullable
    public final DialogPack getPage(int index) {
        SeasonConfig set = mainPages;
        // Page indices are one-based here: index 1 reads reward dialog 0.
        return set != null ? set.getRewardDialog(index - 1) : null;
    }

    @Nullable
    public final DialogPack getLastPage() {
        SeasonConfig set = mainPages;
        return set != null ? set.getHeaderDialog() : null;
    }

    @Nullable
    public final DialogPack getPageForIndex(int currentIndex) {
        DialogPack result;
        LevelConfig levels = secondaryPages;

        if(levels != null) {
            ThemeMedal medal = levels.starFor(currentIndex - 1);
            // Gold is tested before silver, and silver before bronze, so the first match wins. A
            // missing medal, or one matching none of the three, yields null.
            result = medal != null ? medal.isGold() ? getLastPage() :
                    medal.isSilver() ? getAlternatePage(currentIndex) :
                            medal.isBronze() ? getPage(currentIndex) :
                            null :
            null;
        } else
            result = null;

        return result;
    }

    @Nullable
    public final DialogPack getAlternatePage(int currentIndex) {
        SeasonConfig set = mainPages;
        // Uses the same one-based shift as getPage, so currentIndex 3 reads bonus dialog 2.
        return set != null ? set.getBonusDialog(currentIndex - 1) : null;
    }

    @NotNull
    public final SeasonalEvent getEvent() {
        return event;
    }

    @Nullable
    public final Drawable getBackground() {
        SeasonConfig set = mainPages;
        return set != null ? set.getBackgroundDrawable() : null;
    }

    @Nullable
    public final SeasonConfig getPageSet() {
        return mainPages;
    }

    @Nullable
    public final String getTitle() {
        SeasonConfig set = mainPages;
        return set != null ? set.getTitle() : null;
    }

    @Nullable
    public final DialogPack getEndPage() {
        SeasonConfig set = mainPages;
        return set != null ? set.getFooterDialog() : null;
    }
}
