/*
 * Lists the states a game can be in, from CREATED to INVALID.
 */
package app.level.config;

public enum GameState {
    CREATED,
    PLAYING,
    PAUSED,
    INTERRUPTED,
    COMPLETED,
    INVALID
}
