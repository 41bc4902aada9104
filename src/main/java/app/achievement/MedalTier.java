/*
 * Three medal tiers; the medal adapter maps each to a small icon.
 */
package app.achievement;

public enum MedalTier {
    BRONZE,
    SILVER,
    GOLD;
}
