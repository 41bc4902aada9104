/*
 * Sends impression and click tracking requests for a campaign, with the advertising ID added as a
 * gps_adid query parameter. Each HTTP status, or a failure, is reported through the EventTracker's
 * onTrackStatus. The ad ID arrives asynchronously from the Single given to the constructor and is
 * kept in a field that is null until then. Impressions are fire-and-forget, while clicks return a
 * Single carrying the response's Location header.
 */
package app.lanvitec.events;

import sdk.core.crosspromo.log.CrossPromoLogs;
import app.request.callback.CallbackRequest;

import com.lorrafen.lanvitec.model.Campaign;

import io.reactivex.Single;

import okhttp3.HttpUrl;

import org.jetbrains.annotations.NotNull;

public final class ImpressionTracker {

    public final EventTracker logger;
    public final CallbackRequest requestManager;
    public String gpsAdId;

    public ImpressionTracker(@NotNull EventTracker logger, @NotNull Single<String> googleAdIdObservable,
            @NotNull CallbackRequest requestManager) {
        this.logger = logger;
        this.requestManager = requestManager;

        // On failure only a warning is logged, and gpsAdId stays null.
        googleAdIdObservable
                .doOnSuccess(adId -> {
                    gpsAdId = adId;
                    CrossPromoLogs.logger.info("ImpressionTracker GPSAdId = " + adId);
                })
                .subscribe(adId -> { }, error -> CrossPromoLogs.logger.warn(
                        "ImpressionTracker GPSAdId unavailable " + error.getLocalizedMessage()));
    }

    /**
     * Keeps any existing query and appends gps_adid. Returns null when HttpUrl.parse rejects the
     * URL.
     */
    public final String appendGpsAdId(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            return httpUrl.newBuilder().addQueryParameter("gps_adid", gpsAdId).build().toString();
        }
        return null;
    }

    public final void trackImpression(@NotNull Campaign campaign) {
        String url = appendGpsAdId(campaign.getImpressionUrl());
        if (url == null) {
            CrossPromoLogs.logger.warn(
                    "Can't track impression: url is null, impressionUrl=" + campaign.getImpressionUrl());
            return;
        }
        // The body is closed to release the response; the status code is still readable
        // afterwards. The empty subscribe handlers exist only to start the request and absorb the
        // error, since reporting happens in the doOn callbacks.
        requestManager.request(url)
                .doOnSuccess(response -> {
                    if (response.body() != null) {
                        response.close();
                    }
                    logger.onTrackStatus(campaign, response.code(), 0);
                })
                .doOnError(error -> {
                    CrossPromoLogs.logger.warn("Error on trackImpression" + error.getLocalizedMessage());
                    logger.onTrackStatus(campaign, -1, -1);
                })
                .subscribe(response -> { }, error -> { });
    }

    @NotNull
    public final Single<String> trackClick(@NotNull Campaign campaign) {
        String url = appendGpsAdId(campaign.getClickUrl());
        if (url != null) {
            // The status is reported before the response is mapped to its Location header, or to
            // an empty string when the header is absent. A failure reports -1, -1 and still
            // reaches the subscriber as an error.
            return requestManager.request(url)
                    .doOnSuccess(response -> {
                        if (response.body() != null) {
                            response.close();
                        }
                        logger.onTrackStatus(campaign, response.code(), 0);
                    })
                    .map(LocationHeaderMapper.INSTANCE)
                    .doOnError(error -> {
                        CrossPromoLogs.logger.warn("Error on trackImpression" + error.getLocalizedMessage());
                        logger.onTrackStatus(campaign, -1, -1);
                    });
        }
        // An unparseable click URL yields an error Single without any onTrackStatus call.
        return Single.error(new Exception("Can't track click: url is null, clickUrl=" + campaign.getClickUrl()));
    }
}
