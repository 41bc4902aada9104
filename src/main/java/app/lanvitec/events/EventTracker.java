/*
 * Callbacks for ad moments: request, show, click, close, miss-click, tracking result and cache
 * failure. ImpressionTracker reports HTTP results through onTrackStatus.
 */
package app.lanvitec.events;

import app.lanvitec.model.BaseCampaign;

import com.lorrafen.lanvitec.model.Campaign;

import org.jetbrains.annotations.NotNull;

public interface EventTracker {
    void onRequested(boolean rewarded);

    void onShow(@NotNull Campaign campaign);

    void onClick(@NotNull Campaign campaign);

    void onClose(@NotNull Campaign campaign);

    void onMissClick(@NotNull Campaign campaign);

    void onTrackStatus(@NotNull Campaign campaign, int status, int errorCode);

    void onCacheError(@NotNull BaseCampaign campaign, @NotNull Throwable throwable);
}
