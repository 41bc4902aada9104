/*
 * Chooses the start type tagged onto a new-game or reset intent from the screen the dialog was
 * opened on. Game-over screens split on whether the game has a Dc date, and GAME_PLAY falls to the
 * default branch and yields null.
 */
package app.newgame;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Of these constants, the two methods below only ever return the main-screen, game-over and win
 * ones.
 */
public enum GameStartType
{
    MainScreenStart,
    MainScreenRestart,
    DcMainScreenStart,
    DcCalendarStart,
    DcCalendarRestart,
    GameOverStart,
    GameOverRestart,
    DcGameOverStart,
    DcGameOverRestart,
    WinStart,
    WinRestart,
    SeasonGameStart,
    SeasonGameRestart;

    @Nullable
    public static GameStartType startTypeFor(@NonNull GamePlace place, boolean hasDcDate)
    {
        switch (place)
        {
            case GAME_OVER: return hasDcDate ? DcGameOverStart : GameOverStart;
            case WIN_CLASSIC: return WinStart;
            case MAIN: return MainScreenStart;
            default: return null;
        }
    }

    @Nullable
    public static GameStartType restartTypeFor(@NonNull GamePlace place, boolean hasDcDate)
    {
        switch (place)
        {
            case GAME_OVER: return hasDcDate ? DcGameOverRestart : GameOverRestart;
            case WIN_CLASSIC: return WinRestart;
            case MAIN: return MainScreenRestart;
            default: return null;
        }
    }
}
