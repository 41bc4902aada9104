package app.ui.util2;

import android.content.Intent;

import app.level.config.GridTarget;
import app.level.generator.Difficulty;
import app.newgame.GameStartType;
import app.promo.links.PromoLink;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The extras the game screens pass each other on their intents, written and read in one place so
 * that every key has one name and one type. Several callers use different names for the same
 * extra; those methods share the key (listed on each constant).
 */
public final class IntentExtras {

    /** Daily-challenge date, String: putDcDate / getDcDate / getDate. */
    public static final String DC_DATE = "extra.dc.date";

    /**
     * Difficulty of the game, Serializable: putComplexity / getDifficulty. Navigator's
     * createNewDcGameIntent writes the challenge date under this key, which getDcDate also reads.
     */
    public static final String COMPLEXITY = "extra.game.complexity";

    /** Level inside its game set or season, int: putLevelIndex / getLevelId / getLevel. */
    public static final String LEVEL = "extra.game.level.id";

    /** Season (event) id, int: putLevelId / getSeasonId / getEventId. */
    public static final String SEASON = "extra.season.id";

    /** Saved game id, int: putGameId / getPuzzleId. */
    public static final String GAME_ID = "extra.game.id";

    /** GridTarget: putTarget / getTarget / getGameTarget. */
    public static final String TARGET = "extra.game.target";

    /** GameStartType: putStartType / setStartType / setSource / getStartType. */
    public static final String START_TYPE = "extra.start.type";

    /** Season opened to show a reward, boolean: putEventFlag / isRewardMode. */
    public static final String REWARD_MODE = "extra.event.reward";

    /** Onboarding scenario, boolean: putFlagExtra / isOnboarding. */
    public static final String ONBOARDING = "onboarding.scenario";

    /** Screen opened at the end of a game, boolean: setFromGame / isPostcard / isPostcardIntent. */
    public static final String FROM_GAME = "extra.from.game";

    /** Start level of a daily challenge (-1: none), int: putStartLevel / getMode. */
    public static final String START_LEVEL = "extra.dc.mode";

    /** Stats page to open, int: putDifficultyOrdinal / activeTabIndex. */
    public static final String STATS_PAGE = "extra.stats.page";

    /** Tab of the main screen, int: setTab / getTab. */
    public static final String TAB = "extra.start.screen";

    /** The starting activity finishes once this one is started, boolean: setFinishing / setFlag / shouldFinishActivity. */
    public static final String FINISH_CALLER = "extra.finish.caller";

    public static final String PROMO_LINK = "extra.promo.link";

    public static final String CLEAR_TOP = "extra.clear.top";

    public static final String BACK_TO_CALENDAR = "extra.back.to.calendar";

    public static final String CONTINUED = "extra.game.continued";

    public static final String FROM_DC_BANNER = "extra.from.dc.banner";

    /** Open the support page (Zendesk) on the about screen, boolean. */
    public static final String SUPPORT = "extra.open.zendesk";

    private IntentExtras() {
    }

    // Daily-challenge date

    public static void putDcDate(@NotNull Intent intent, @Nullable String date) {
        intent.putExtra(DC_DATE, date);
    }

    @Nullable
    public static String getDcDate(@NotNull Intent intent) {
        String date = intent.getStringExtra(DC_DATE);
        if (date == null) {
            Object value = intent.getExtras() != null ? intent.getExtras().get(COMPLEXITY) : null;
            if (value instanceof String) {
                date = (String) value;
            }
        }
        return date;
    }

    @Nullable
    public static String getDate(@NotNull Intent intent) {
        return getDcDate(intent);
    }

    // Difficulty

    public static void putComplexity(@NotNull Intent intent, @Nullable Difficulty complexity) {
        if (complexity == null) {
            intent.removeExtra(COMPLEXITY);
        } else {
            intent.putExtra(COMPLEXITY, complexity);
        }
    }

    @Nullable
    public static Difficulty getDifficulty(@NotNull Intent intent) {
        Serializable value = intent.getSerializableExtra(COMPLEXITY);
        return value instanceof Difficulty ? (Difficulty) value : null;
    }

    public static void putDifficultyOrdinal(@NotNull Intent intent, int ordinal) {
        intent.putExtra(STATS_PAGE, ordinal);
    }

    public static int activeTabIndex(@NotNull Intent intent) {
        return intent.getIntExtra(STATS_PAGE, 0);
    }

    // Level and season

    public static void putLevelIndex(@NotNull Intent intent, int levelIndex) {
        intent.putExtra(LEVEL, levelIndex);
    }

    public static int getLevelId(@NotNull Intent intent) {
        return intent.getIntExtra(LEVEL, -1);
    }

    public static int getLevel(@NotNull Intent intent) {
        return getLevelId(intent);
    }

    /**
     * The season id travels in the "level id" of the navigator's intents.
     */
    public static void putLevelId(@NotNull Intent intent, int seasonId) {
        intent.putExtra(SEASON, seasonId);
    }

    public static int getSeasonId(@NotNull Intent intent) {
        return intent.getIntExtra(SEASON, 0);
    }

    public static int getEventId(@NotNull Intent intent) {
        return getSeasonId(intent);
    }

    public static void putGameId(@NotNull Intent intent, int gameId) {
        intent.putExtra(GAME_ID, gameId);
    }

    public static int getPuzzleId(@NotNull Intent intent) {
        return intent.getIntExtra(GAME_ID, 0);
    }

    public static void putStartLevel(@NotNull Intent intent, int startLevel) {
        intent.putExtra(START_LEVEL, startLevel);
    }

    public static int getMode(@NotNull Intent intent) {
        return intent.getIntExtra(START_LEVEL, -1);
    }

    // Target

    public static void putTarget(@NotNull Intent intent, @NotNull GridTarget target) {
        intent.putExtra(TARGET, target);
    }

    /**
     * The target, or null when the intent has none.
     */
    @Nullable
    public static GridTarget getGameTarget(@NotNull Intent intent) {
        Serializable value = intent.getSerializableExtra(TARGET);
        return value instanceof GridTarget ? (GridTarget) value : null;
    }

    /**
     * The target, GridTarget.BOARD when the intent has none.
     */
    @NotNull
    public static GridTarget getTarget(@NotNull Intent intent) {
        GridTarget target = getGameTarget(intent);
        return target != null ? target : GridTarget.BOARD;
    }

    // Start type

    public static void putStartType(@NotNull Intent intent, @NotNull GameStartType type) {
        intent.putExtra(START_TYPE, type);
    }

    public static void setStartType(@NotNull Intent intent, @NotNull GameStartType type) {
        putStartType(intent, type);
    }

    public static void setSource(@NotNull Intent intent, @NotNull GameStartType type) {
        putStartType(intent, type);
    }

    @Nullable
    public static GameStartType getStartType(@NotNull Intent intent) {
        Serializable value = intent.getSerializableExtra(START_TYPE);
        return value instanceof GameStartType ? (GameStartType) value : null;
    }

    // Season flags

    public static void putEventFlag(@NotNull Intent intent, boolean rewardMode) {
        intent.putExtra(REWARD_MODE, rewardMode);
    }

    public static boolean isRewardMode(@NotNull Intent intent) {
        return intent.getBooleanExtra(REWARD_MODE, false);
    }

    public static void putFlagExtra(@NotNull Intent intent, boolean onboarding) {
        intent.putExtra(ONBOARDING, onboarding);
    }

    public static boolean isOnboarding(@NotNull Intent intent) {
        return intent.getBooleanExtra(ONBOARDING, false);
    }

    public static void setFromGame(@NotNull Intent intent, boolean fromGame) {
        intent.putExtra(FROM_GAME, fromGame);
    }

    public static boolean isPostcard(@NotNull Intent intent) {
        return intent.getBooleanExtra(FROM_GAME, false);
    }

    public static boolean isPostcardIntent(@NotNull Intent intent) {
        return isPostcard(intent);
    }

    // Navigation flags

    public static void setFinishing(@NotNull Intent intent, boolean finish) {
        intent.putExtra(FINISH_CALLER, finish);
    }

    public static void setFlag(@NotNull Intent intent, boolean finish) {
        setFinishing(intent, finish);
    }

    public static boolean shouldFinishActivity(@NotNull Intent intent) {
        return intent.getBooleanExtra(FINISH_CALLER, false);
    }

    public static void putClearTop(@NotNull Intent intent, boolean clearTop) {
        intent.putExtra(CLEAR_TOP, clearTop);
    }

    public static boolean isClearTop(@NotNull Intent intent) {
        return intent.getBooleanExtra(CLEAR_TOP, false);
    }

    public static void setBackToCalendar(@NotNull Intent intent, boolean back) {
        intent.putExtra(BACK_TO_CALENDAR, back);
    }

    public static boolean isBackToCalendar(@NotNull Intent intent) {
        return intent.getBooleanExtra(BACK_TO_CALENDAR, false);
    }

    public static void setContinued(@NotNull Intent intent, boolean continued) {
        intent.putExtra(CONTINUED, continued);
    }

    public static boolean isContinued(@NotNull Intent intent) {
        return intent.getBooleanExtra(CONTINUED, false);
    }

    public static void setFromDcBanner(@NotNull Intent intent, boolean fromBanner) {
        intent.putExtra(FROM_DC_BANNER, fromBanner);
    }

    public static boolean isFromDcBanner(@NotNull Intent intent) {
        return intent.getBooleanExtra(FROM_DC_BANNER, false);
    }

    public static void setTab(@NotNull Intent intent, int tab) {
        intent.putExtra(TAB, tab);
    }

    public static int getTab(@NotNull Intent intent) {
        return intent.getIntExtra(TAB, 0);
    }

    public static boolean isSupportRequested(@NotNull Intent intent) {
        return intent.getBooleanExtra(SUPPORT, false);
    }

    // Promo link

    public static void putPromoLink(@NotNull Intent intent, @NotNull PromoLink link) {
        intent.putExtra(PROMO_LINK, link);
    }

    @Nullable
    public static PromoLink getPromoLink(@NotNull Intent intent) {
        Serializable value = intent.getSerializableExtra(PROMO_LINK);
        return value instanceof PromoLink ? (PromoLink) value : null;
    }
}
