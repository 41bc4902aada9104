/*
 * Records season medals and decides whether a season counts as complete. The constructor looks up
 * the event by id and gathers the medal store, the level settings, a counter and the achievement
 * manager. awardMedal writes one medal, increments the counter, optionally sends analytics and
 * notifies the achievement manager. isSeasonComplete uses level settings and level config
 * according to the event type, and claimPostcardReward awards the postcard medal when its
 * conditions hold.
 */
package seasons.popup.ui;

import android.content.Context;

import app.res.SessionCounter;
import app.achievement2.AchievementManager;
import app.level.config.BoardSizeDto;
import app.level.config.GridCellDto;
import app.level.config.LevelConfig;
import app.level.config.LevelRangeConfig;
import app.level.generator.ThemeMedal;
import app.games.stats.SeasonMedalRepository;
import app.storage.AppRepository;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import app.config.external.RemoteConfig;
import app.config.external.SeasonalEvent;
import h.e.s.d0.prefs.AppPrefs;
import app.config2.EntryPoint;
import app.event.progress.EventLevelSettings;

import com.lorrafen.sudoku.game.store.SeasonMedal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Records the medals of a season and checks whether the season is complete.
 */
public final class RewardManager {

    @NotNull public final Context context;

    public final int eventId;

    /**
     * Null when the repository has no event for this id; both completion and postcard reward
     * checks then do nothing.
     */
    @Nullable public final SeasonalEvent event;

    public final AppRepository medalRepository;

    public final SeasonMedalRepository trophyStore;

    public final EventLevelSettings seasonState;

    /**
     * Counter incremented once per awarded medal.
     */
    public final SessionCounter progress;

    public final AchievementManager seasonNotifier;


    public RewardManager(@NotNull Context context, int eventId) {
        this.context = context;
        this.eventId = eventId;
        event = RemoteConfig.EventRepositoryProvider.get().getEventAt(eventId);
        medalRepository = AppRepository.factory.get();
        trophyStore = medalRepository.getProgressStore();
        seasonState = new EventLevelSettings(context, eventId);
        progress = new AppPrefs(this.context);
        seasonNotifier = AchievementManager.getInstance();
    }

    /**
     * Adds a medal to the collection for this season and increases the medal counter.
     */
    public final void awardMedal(int levelNum, int eventId, @NotNull ThemeMedal medal, @NotNull Date date, boolean sendAnalytics) {
        // The date is stored as two-digit day and month and a four-digit year, separated by dots;
        // the US locale keeps the digits independent of the device language.
        final String DATE_DOT = "dd.MM.yyyy";
        String dateString = new SimpleDateFormat(DATE_DOT, Locale.US).format(date);

        // Subscribing starts the insert, and nothing here waits for its result before the counter
        // is updated.
        trophyStore.insert(new SeasonMedal(0, eventId, medal, dateString, 1, null)).subscribe();
        progress.setCount(progress.getCount() + 1);
        if (sendAnalytics) {
            // The analytics id is the level number, not the event id.
            AnalyticsEvent.add_trophy.send(b -> b.putInt(AnalyticsParam.id, levelNum));
        }
        seasonNotifier.logDisableIgnored();
    }

    /**
     * Returns false for a missing event and for any type other than map, universal or postcard.
     */
    public final boolean isSeasonComplete() {
        if (event == null) {
            return false;
        }

        switch (event.getType()) {
            case MAP:
            case UNIVERSAL:
                LevelConfig config = LevelConfig.Factory.loadFor(context, event);
                boolean result = false;
                if (config != null) {
                    // Map-style seasons are complete when the level before the current one has a
                    // gold medal; a missing config or medal counts as not complete.
                    ThemeMedal medal = config.starFor(seasonState.getCurrentLevel() - 1);
                    if (medal != null)
                        result = medal.isGold();
                }
                return result;

            case POSTCARD:
                // A postcard season is complete once the current level passes the level count, for
                // example level 11 of 10.
                return seasonState.getCurrentLevel() > seasonState.getLevelsCount();
        }
        return false;
    }

    /**
     * Awards the postcard medal only when the last grid cell's global number equals the current
     * level. The medal then comes from the board at the active page within the user group's
     * boards. Any missing step, such as no grid, no range config or a page index out of range,
     * awards nothing.
     */
    public final void claimPostcardReward() {
        if ((event != null ? event.getType() : null) == EntryPoint.POSTCARD) {

            EventLevelSettings levelSettings = seasonState;
            GridCellDto[] grid = levelSettings.getPostcardGrid();
            if (grid != null) {
                GridCellDto cell = ArraysKt.lastOrNull(grid);
                boolean matchesCurrentLevel = cell != null && cell.getGlobalNum() == levelSettings.getCurrentLevel();
                if (matchesCurrentLevel) {
                    LevelRangeConfig range = LevelRangeConfig.Factory.loadFromAssets(context, event);
                    if (range != null) {
                        BoardSizeDto[] boards = range.getCellsForType(levelSettings.getUserGroup());
                        if (boards != null) {
                            // getOrNull returns null for an index outside the array; for example,
                            // page 3 with three boards awards nothing.
                            BoardSizeDto size = ArraysKt.getOrNull(boards, levelSettings.getPostcardActivePage());
                            if (size != null) {
                                ThemeMedal medal = size.getMedal();

                                if (medal != null) {
                                    awardMedal(levelSettings.getCurrentLevel(), event.getId(), medal, new Date(), true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
