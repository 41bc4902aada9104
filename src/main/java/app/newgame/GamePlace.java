package app.newgame;

/**
 * Where the new-game dialog was opened from; this drives title, analytics and start type.
 */
public enum GamePlace
{
    /**
     * In game.
     */
    GAME_PLAY,

    /**
     * Game completion.
     */
    WIN_CLASSIC,

    /**
     * Game over.
     */
    GAME_OVER,

    /**
     * Main screen.
     */
    MAIN
}
