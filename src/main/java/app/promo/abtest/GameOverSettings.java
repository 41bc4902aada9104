/*
 * Assigns the game over test mode once per install and keeps it in static state. init must run
 * first, since every other method uses the preferences or store it creates. A user on the first
 * session gets ENABLED, and an existing user seen for the first time gets DISABLED. Both are
 * marked as in the test, and later runs read the stored mode back.
 */
package app.promo.abtest;

import android.content.Context;
import android.content.SharedPreferences;

import ads.manager2.SessionStorage;
import app.level.generator.GameDataStore;

/**
 * Settings for the game over mode A/B test.
 */
@Deprecated
public final class GameOverSettings {

    @Deprecated
    public static volatile GameOverMode mode = GameOverMode.UNDEFINED;
    public static GameDataStore storage;
    public static SharedPreferences prefs;

    public static void init(Context context) {
        storage = new GameDataStore(context.getApplicationContext());
        prefs = context.getSharedPreferences(
                context.getPackageName() + "game_over_count", Context.MODE_PRIVATE
        );

        int sessionCount = SessionStorage.readSessionCount(context);
        // Zero sessions marks a fresh install; the in-test flag keeps later launches from being
        // reassigned.
        if (sessionCount == 0) {
            setUserInTest(true);
            mode = GameOverMode.ENABLED;
            storage.putCellState("game_over_mode", mode);
        } else if (!isUserInTest()) {
            setUserInTest(true);
            mode = GameOverMode.DISABLED;
            storage.putCellState("game_over_mode", mode);
        } else {
            mode = storage.getCellState("game_over_mode");
        }
    }

    public static boolean isUserInTest() {
        return prefs.getBoolean("key_flag_user_in_the_test", false);
    }

    public static void setUserInTest(boolean value) {
        prefs.edit().putBoolean("key_flag_user_in_the_test", value).apply();
    }

    @Deprecated
    public static boolean isGameOverEnabled() {
        return GameOverMode.ENABLED == mode;
    }

    @Deprecated
    public static void enableGameOverMode() {
        mode = GameOverMode.ENABLED;
        storage.putCellState("game_over_mode", mode);
    }
}
