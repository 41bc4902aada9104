/*
 * Turns EventTracker callbacks into analytics events sent through an EventListener. Most events
 * carry the campaign id, app, the current impression count from settings, and a rewarded flag of 1
 * or 0. A click flag and time are kept so that a miss-click is reported only shortly after a
 * click. Another flag limits non-rewarded request events to one until a session emits state code
 * 101.
 */
package app.lanvitec.events;

import android.os.SystemClock;

import app.analytics.EventListener;
import analytics.event.Event.EventBuilder;
import app.cache.errors.CacheException;
import app.lanvitec.model.BaseCampaign;
import lanvitec.settings.LanviTecStorage;
import app.lifecycle.session.SessionManager;

import com.lorrafen.lanvitec.model.Campaign;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class LanviTecTracker implements EventTracker {

    /**
     * Set by onClick and cleared by resetClick after every miss-click check, so each click yields
     * at most one miss-click event.
     */
    public boolean clicked;
    public long clickTime;
    /**
     * Set when a non-rewarded request event is sent; cleared when any session emits state code
     * 101.
     */
    public boolean requestSent;

    public final LanviTecStorage settings;
    public final EventListener analytics;

    public LanviTecTracker(@NotNull LanviTecStorage settings, @NotNull EventListener analytics,
            @NotNull SessionManager sessionTracker) {
        this.settings = settings;
        this.analytics = analytics;

        // flatMap merges every session's state stream, and each 101 from any of them clears
        // requestSent, so the next non-rewarded request event goes out again.
        sessionTracker
                .observeSession()
                .flatMap(SessionEventMapper.INSTANCE)
                .filter(Code101Predicate.INSTANCE)
                .doOnNext(state -> requestSent = false)
                .subscribe();
    }

    @Override
    public void onTrackStatus(@NotNull Campaign campaign, int status, int errorCode) {
        // Status and error code are sent as strings. ImpressionTracker passes the HTTP code with 0
        // on success, and -1, -1 when the request fails.
        new EventBuilder(LanviTecEvent.ad_lanvitec_trackStatus.name(), null, 2, null)
                .putString(EventParam.id, campaign.getId())
                .putString(EventParam.app, campaign.getApp())
                .putString(EventParam.count, String.valueOf(settings.getImpressionCount(campaign.getId())))
                .putString(EventParam.statusCode, String.valueOf(status))
                .putString(EventParam.errorCode, String.valueOf(errorCode))
                .putInt(EventParam.rewarded, campaign.isRewarded() ? 1 : 0)
                .toEvent()
                .send(analytics);
    }

    @Override
    public void onRequested(boolean rewarded) {
        // Rewarded requests always send an event, while non-rewarded ones send only the first
        // until reset. For example, three non-rewarded calls with no 101 between them send one
        // event.
        if (!rewarded) {
            if (requestSent) {
                return;
            }

            requestSent = true;
        }

        new EventBuilder(LanviTecEvent.ad_lanvitec_requested.name(), null, 2, null)
                .putInt(EventParam.rewarded, rewarded ? 1 : 0)
                .toEvent()
                .send(analytics);
    }

    @Override
    public void onClose(@NotNull Campaign campaign) {
        new EventBuilder(LanviTecEvent.ad_lanvitec_close.name(), null, 2, null)
                .putString(EventParam.id, campaign.getId())
                .putString(EventParam.app, campaign.getApp())
                .putString(EventParam.count, String.valueOf(settings.getImpressionCount(campaign.getId())))
                .putInt(EventParam.rewarded, campaign.isRewarded() ? 1 : 0)
                .toEvent()
                .send(analytics);
    }

    @Override
    public void onMissClick(@NotNull Campaign campaign) {
        // Without a preceding click, nothing is sent and the click state is left untouched.
        if (!clicked) {
            return;
        }
        // Reported only when it comes soon enough after the last click
        long elapsed = elapsedSince(clickTime);
        // Example: a click at 10000 ms and a miss-click at 11500 ms give 1500 < 2000, so the event
        // is sent. At 12500 ms the gap is 2500 and the event is skipped. Both cases reset the
        // click below.
        if (elapsed < MISSCLICK_THRESHOLD_MILLIS) {
            new EventBuilder(LanviTecEvent.ad_lanvitec_missclick.name(), null, 2, null)
                    .putString(EventParam.id, campaign.getId())
                    .putString(EventParam.app, campaign.getApp())
                    .putString(EventParam.count, String.valueOf(settings.getImpressionCount(campaign.getId())))
                    .putInt(EventParam.rewarded, campaign.isRewarded() ? 1 : 0)
                    .toEvent()
                    .send(analytics);
        }

        resetClick();
    }

    @Override
    public void onCacheError(@NotNull BaseCampaign campaign, @NotNull Throwable throwable) {
        // errorCode comes from CacheException.getErrorCode, or is 0 for any other throwable. This
        // event carries no app or impression count.
        new EventBuilder(LanviTecEvent.ad_lanvitec_cache_error_threshold.name(), null, 2, null)
                .putString(EventParam.id, campaign.getId())
                .putInt(EventParam.errorCount, settings.getErrorCount(campaign.getId()))
                .putInt(EventParam.errorCode,
                        throwable instanceof CacheException ? ((CacheException) throwable).getErrorCode() : 0)
                .putInt(EventParam.rewarded, campaign.isRewarded() ? 1 : 0)
                .toEvent()
                .send(analytics);
    }

    @Override
    public void onShow(@NotNull Campaign campaign) {
        new EventBuilder(LanviTecEvent.ad_lanvitec_show.name(), null, 2, null)
                .putString(EventParam.id, campaign.getId())
                .putString(EventParam.app, campaign.getApp())
                .putString(EventParam.count, String.valueOf(settings.getImpressionCount(campaign.getId())))
                .putInt(EventParam.rewarded, campaign.isRewarded() ? 1 : 0)
                .toEvent()
                .send(analytics);
    }

    @Override
    public void onClick(@NotNull Campaign campaign) {
        clicked = true;
        // SystemClock.elapsedRealtime counts from boot and is not thrown off by wall-clock
        // changes, which keeps the miss-click interval reliable.
        clickTime = elapsedRealtime();

        new EventBuilder(LanviTecEvent.ad_lanvitec_click.name(), null, 2, null)
                .putString(EventParam.id, campaign.getId())
                .putString(EventParam.app, campaign.getApp())
                .putString(EventParam.count, String.valueOf(settings.getImpressionCount(campaign.getId())))
                .putInt(EventParam.rewarded, campaign.isRewarded() ? 1 : 0)
                .toEvent()
                .send(analytics);
    }

    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public final long elapsedSince(long startTime) {
        return elapsedRealtime() - startTime;
    }

    public final void resetClick() {
        clicked = false;
        clickTime = 0L;
    }

    /**
     * Two seconds, i.e. 2000 ms.
     */
    private static final long MISSCLICK_THRESHOLD_MILLIS = TimeUnit.SECONDS.toMillis(2);
}
