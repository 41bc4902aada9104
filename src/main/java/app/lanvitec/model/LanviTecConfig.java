package app.lanvitec.model;

import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The mapped cross-promo config: the main (interstitial) and rewarded campaign groups and the two
 * cache error thresholds ("limit" and "delay" in the config json). A threshold of 0 turns its
 * limit off.
 */
public final class LanviTecConfig {
    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public final CampaignGroup mainGroup;
    @NotNull
    public final CampaignGroup rewardedGroup;
    /**
     * Cache errors after which a campaign is no longer offered or cached.
     */
    public final int skipThreshold;
    /**
     * Cache errors after which each further error is reported to analytics.
     */
    public final int analyticsThreshold;

    public LanviTecConfig(@NotNull CampaignGroup mainGroup, @NotNull CampaignGroup rewardedGroup,
            int skipThreshold, int analyticsThreshold) {
        this.mainGroup = mainGroup;
        this.rewardedGroup = rewardedGroup;
        this.skipThreshold = skipThreshold;
        this.analyticsThreshold = analyticsThreshold;
    }

    @NotNull
    public final CampaignGroup getMainGroup() {
        return mainGroup;
    }

    @NotNull
    public final CampaignGroup getRewardedGroup() {
        return rewardedGroup;
    }

    public final int getSkipThreshold() {
        return skipThreshold;
    }

    public final int getAnalyticsThreshold() {
        return analyticsThreshold;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanviTecConfig)) {
            return false;
        }
        LanviTecConfig config = (LanviTecConfig) other;
        return Objects.equals(mainGroup, config.mainGroup) && Objects.equals(rewardedGroup, config.rewardedGroup)
                && skipThreshold == config.skipThreshold && analyticsThreshold == config.analyticsThreshold;
    }

    @Override
    public int hashCode() {
        return ((mainGroup.hashCode() * 31 + rewardedGroup.hashCode()) * 31 + skipThreshold) * 31 + analyticsThreshold;
    }

    @NotNull
    @Override
    public String toString() {
        return "LanviTecConfig(mainGroup=" + mainGroup + ", rewardedGroup=" + rewardedGroup + ", skipThreshold="
                + skipThreshold + ", analyticsThreshold=" + analyticsThreshold + ")";
    }

    public static final class Companion {
        /**
         * The config before any update arrives: both groups empty (so off) and both limits off.
         */
        @NotNull
        public final LanviTecConfig empty() {
            return new LanviTecConfig(new CampaignGroup(false, CollectionsKt.emptyList()),
                    new CampaignGroup(false, CollectionsKt.emptyList()), 0, 0);
        }
    }
}
