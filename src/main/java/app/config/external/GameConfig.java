/*
 * Immutable ExternalConfig that stores each section passed to its constructor and returns it
 * unchanged from the matching getter. The constructor rejects null for its object arguments before
 * assigning any field. toString, hashCode and equals cover all nine fields. The seasonal events
 * array is held by reference, so equals treats two configs as equal only when they share the same
 * array instance, while hashCode hashes its elements.
 */
package app.config.external;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameConfig implements ExternalConfig {
    public final boolean isPremium;
    @NotNull
    public final GameConfig2 gameConfig;
    @NotNull
    public final HintsConfig hintsConfig;
    @NotNull
    public final DcRulesConfig dcRulesConfig;
    @NotNull
    public final GameConfig3 marketingEventsConfig;
    /**
     * Days after the first main screen open that RemoteConfig waits before offering configured
     * events; it also shifts the start point checked in RemoteConfig.isEventAvailable.
     */
    public final int liveOpsDaysAfterInstall;
    /**
     * Day limit that RemoteConfig.isEventAvailable compares against the distance from that start
     * point to an event's end.
     */
    public final int liveOpsDaysBeforeEnd;
    /**
     * Stored as given, and the getter hands out this same array, so changing its elements changes
     * this config and its hash code.
     */
    @NotNull
    public final SeasonalEvent[] seasonalEvents;
    public final int numbersPosition;

    @Override
    @NotNull
    public DcRulesConfig getDcRulesConfig() { return this.dcRulesConfig; }

    @Override
    @NotNull
    public SeasonalEvent[] getSeasonalEvents() { return this.seasonalEvents; }

    @Override
    @NotNull
    public HintsConfig getHintsConfig() { return this.hintsConfig; }

    @Override
    public int getLiveOpsDaysAfterInstall() { return this.liveOpsDaysAfterInstall; }

    @Override
    public int getLiveOpsDaysBeforeEnd() { return this.liveOpsDaysBeforeEnd; }

    @Override
    public boolean isPremium() { return this.isPremium; }

    @Override
    @NotNull
    public GameConfig3 getMarketingEventsConfig() { return this.marketingEventsConfig; }

    @Override
    public int getNumbersPosition() { return this.numbersPosition; }

    @Override
    @NotNull
    public GameConfig2 getGameConfig() { return this.gameConfig; }

    /**
     * The null checks run before any assignment and throw on the first null argument, so no
     * half-built instance is created.
     */
    public GameConfig(boolean isPremium, @NotNull GameConfig2 gameConfig, @NotNull HintsConfig hintsConfig, @NotNull DcRulesConfig dcRulesConfig, @NotNull GameConfig3 marketingEventsConfig, int liveOpsDaysAfterInstall, int liveOpsDaysBeforeEnd, @NotNull SeasonalEvent[] seasonalEvents, int numbersPosition) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(gameConfig, "gameConfig");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(hintsConfig, "hintsConfig");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dcRulesConfig, "dcRulesConfig");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(marketingEventsConfig, "marketingEventsConfig");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(seasonalEvents, "seasonalEvents");
        this.isPremium = isPremium;
        this.gameConfig = gameConfig;
        this.hintsConfig = hintsConfig;
        this.dcRulesConfig = dcRulesConfig;
        this.marketingEventsConfig = marketingEventsConfig;
        this.liveOpsDaysAfterInstall = liveOpsDaysAfterInstall;
        this.liveOpsDaysBeforeEnd = liveOpsDaysBeforeEnd;
        this.seasonalEvents = seasonalEvents;
        this.numbersPosition = numbersPosition;
    }

    @Override
    @NotNull
    public String toString() {
        // The events array goes through Arrays.toString so its elements are printed instead of the
        // array's identity.
        return "ExternalConfigImpl(isPremium=" + this.isPremium() + ", gameConfig=" + this.getGameConfig() + ", hintsConfig=" + this.getHintsConfig() + ", dcRulesConfig=" + this.getDcRulesConfig() + ", marketingEventsConfig=" + this.getMarketingEventsConfig() + ", liveOpsDaysAfterInstall=" + this.getLiveOpsDaysAfterInstall() + ", liveOpsDaysBeforeEnd=" + this.getLiveOpsDaysBeforeEnd() + ", seasonalEvents=" + Arrays.toString(this.getSeasonalEvents()) + ", numbersPosition=" + this.getNumbersPosition() + ")";
    }

    @Override
    public int hashCode() {
        int premium = this.isPremium() ? 1 : 0;
        // Gives 31 when premium and 0 otherwise; each later step adds the next field and
        // multiplies by 31.
        int result = (premium != 0 ? 1 : premium) * 31;
        GameConfig2 game = this.getGameConfig();
        // The fields enter the hash in a fixed order (premium, game, hints, rules, marketing, both
        // day counts, events, numbers position); reordering them changes every hash value.
        result = (result + (game != null ? game.hashCode() : 0)) * 31;
        HintsConfig hints = this.getHintsConfig();
        result = (result + (hints != null ? hints.hashCode() : 0)) * 31;
        DcRulesConfig dcRules = this.getDcRulesConfig();
        result = (result + (dcRules != null ? dcRules.hashCode() : 0)) * 31;
        GameConfig3 marketingEvents = this.getMarketingEventsConfig();
        result = (((result + (marketingEvents != null ? marketingEvents.hashCode() : 0)) * 31 + this.getLiveOpsDaysAfterInstall()) * 31 + this.getLiveOpsDaysBeforeEnd()) * 31;
        SeasonalEvent[] events = this.getSeasonalEvents();
        // Arrays.hashCode hashes by element, so two distinct arrays with equal elements hash alike
        // even though equals below treats them as different.
        return (result + (events != null ? Arrays.hashCode(events) : 0)) * 31 + this.getNumbersPosition();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else {
            boolean result;
            if (o instanceof GameConfig) {
                GameConfig other = (GameConfig)o;
                // areEqual falls back to equals, which for the seasonalEvents array is identity,
                // and for HintsConfigImpl, which defines no equals, is identity as well.
                if (this.isPremium() == other.isPremium() && kotlin.jvm.internal.Intrinsics.areEqual(this.getGameConfig(), other.getGameConfig()) && kotlin.jvm.internal.Intrinsics.areEqual(this.getHintsConfig(), other.getHintsConfig()) && kotlin.jvm.internal.Intrinsics.areEqual(this.getDcRulesConfig(), other.getDcRulesConfig()) && kotlin.jvm.internal.Intrinsics.areEqual(this.getMarketingEventsConfig(), other.getMarketingEventsConfig()) && this.getLiveOpsDaysAfterInstall() == other.getLiveOpsDaysAfterInstall() && this.getLiveOpsDaysBeforeEnd() == other.getLiveOpsDaysBeforeEnd() && kotlin.jvm.internal.Intrinsics.areEqual(this.getSeasonalEvents(), other.getSeasonalEvents()) && this.getNumbersPosition() == other.getNumbersPosition()) {
                    result = true;
                    return result;
                }
            }

            result = false;
            return result;
        }
    }
}
