/*
 * Reports game-over popup and second-chance actions. Each method picks one AnalyticsEvent constant
 * and passes send a lambda that puts its arguments onto the builder as parameters. INSTANCE is the
 * shared object whose sourceLabel turns the ad flag into the type value.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class GameOverEvents {
    public static final GameOverEvents INSTANCE = new GameOverEvents();

    /**
     * Static, unlike the other tracking methods, so it is called without INSTANCE. Null button or
     * secondChance values go straight to putString.
     */
    public static final void trackNewGameMenuTap(@Nullable String button, @Nullable String secondChance) {
        AnalyticsEvent.Game_over_newGameMenu_tap.send(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.putString(AnalyticsParam.button, button).putString(AnalyticsParam.second_chance, secondChance);
        });
    }

    public final void trackPopupNewGame() {
        AnalyticsEvent.game_over_popup_newGame.sendWithDefaults();
    }

    public final void trackPopupShown(@Nullable String difficulty, int secondChances, @Nullable String video, @Nullable String target, int targetStatus) {
        AnalyticsEvent.game_over_popup_show.send(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // The count is reduced to a flag: 2 becomes "yes", while 0 or any negative count
            // becomes "no".
            return it.putString(AnalyticsParam.second_chance, secondChances > 0 ? "yes" : "no")
                    .putString(AnalyticsParam.difficulty, difficulty)
                    .putString(AnalyticsParam.video, video)
                    .putString(AnalyticsParam.target, target)
                    .putInt(AnalyticsParam.targetStatus, targetStatus);
        });
    }

    public final void trackVideoTimeout(@Nullable String video) {
        AnalyticsEvent.game_over_video_timeout.send(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.putString(AnalyticsParam.video, video);
        });
    }

    public final void trackSecondChanceGot(boolean isAd) {
        AnalyticsEvent.second_chanse_got.send(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.putString(AnalyticsParam.type, sourceOf(INSTANCE, isAd));
        });
    }

    public final void trackSecondChanceTap(int seconds, int cellsLeft, boolean isAd) {
        AnalyticsEvent.second_chance_tap.send(it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Reports one less than the seconds passed in, so 30 becomes "29". All three values
            // are sent as strings.
            return it.putString(AnalyticsParam.seconds, String.valueOf(seconds - 1))
                    .putString(AnalyticsParam.cells_left, String.valueOf(cellsLeft))
                    .putString(AnalyticsParam.type, sourceOf(INSTANCE, isAd));
        });
    }

    /**
     * Routes through the given instance's sourceLabel, where true gives "ad" and false gives
     * "free".
     */
    public static final String sourceOf(GameOverEvents $this, boolean isAd) {
        return $this.sourceLabel(isAd);
    }

    public final String sourceLabel(boolean isAd) {
        return isAd ? "ad" : "free";
    }

}
