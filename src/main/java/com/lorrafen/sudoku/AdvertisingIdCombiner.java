/*
 * Combines an advertising-ID lookup and a Firebase ID into one value for an RxJava zip. It sends
 * an analytics event when the advertising ID is blank and another when ad tracking is limited. Its
 * result is always true, so it is used only for those side effects.
 */
package com.lorrafen.sudoku;

import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.functions.BiFunction;

import org.jetbrains.annotations.Nullable;

import app.analytics2.AnalyticsEvent;

public final class AdvertisingIdCombiner<T1, T2, R> implements BiFunction {
    public static final AdvertisingIdCombiner INSTANCE = new AdvertisingIdCombiner();

    /**
     * A null info object sends nothing. The two checks are independent, so one info object can
     * send both events. The firebaseId argument plays no part in the result.
     */
    public final boolean checkAdvertisingIds(@Nullable AdvertisingIdClient.Info advId, @Nullable String firebaseId) {
        String analyticsEvent = null;
        if (advId != null) {
            if (TextUtils.isEmpty(advId.getId())) {
                AnalyticsEvent.gps_adid_null.send(null);
            }

            if (advId.isLimitAdTrackingEnabled()) {
                AnalyticsEvent.limited_ad_tracking.send(null);
            }
        }

        return true;
    }

    @Override
    public Object apply(Object advId, Object firebaseId) {
        return checkAdvertisingIds((AdvertisingIdClient.Info) advId, (String) firebaseId);
    }
}
