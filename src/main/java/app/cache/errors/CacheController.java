package app.cache.errors;

import app.lanvitec.model.BaseCampaign;
import app.lanvitec.model.LanviTecConfig;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for updating SDK config and campaign cache errors.
 */
public interface CacheController {

    /**
     * Clear error counts of the given campaigns.
     */
    void clearData(@NotNull List<? extends BaseCampaign> campaigns);

    /**
     * Whether the campaign's cache error count reached the skip threshold.
     */
    boolean isSkipLimitReached(@NotNull BaseCampaign campaign);

    /**
     * Update thresholds for analytics and skipping cache.
     *
     */
    void updateConfig(@NotNull LanviTecConfig lanviTecConfig);
}
