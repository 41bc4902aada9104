/*
 * Mode of the game over A/B test; UNDEFINED means not yet decided.
 */
package app.promo.abtest;

public enum GameOverMode {
    DISABLED,
    ENABLED,
    UNDEFINED
}
