package lanvitec;

import app.ads.AdType;

import org.jetbrains.annotations.NotNull;

/**
 * Answers, per ad type, whether an ad could be shown right now.
 */
public interface AdAvailability {

    /**
     * @param adType adType to check
     * @return true if some ad is available for current [adType]
     */
    boolean isAvailable(@NotNull AdType adType);

}
