/*
 * Unity bridge for the rate dialog. RateInit applies the JSON options (target object and logging)
 * and subscribes once to RateModule's event stream. That stream turns each dialog state code into
 * an "ERDialogStateChanged" event sent to unityObjectName. RateDialogShow returns the boolean from
 * the module's showIfNeeded.
 */
package com.lorrafen.rate.unity;

import app.sdk.unity.AnalyticsEvent;
import app.sdk.unity.JsonParams;

import app.rate.RateModule;
import app.rate.log.RateLog;

import java.util.logging.Level;

public class RateDialogPlugin {
    public static String unityObjectName = "UnityRateDialogPlugin";
    /**
     * Set before subscribing, so later RateInit calls skip subscribeDialogState.
     */
    private static boolean dialogStateSubscribed = false;

    //region Public API
    public static void RateInit(String json) {
        JsonParams params = JsonParams.parse(json, "couldn't parse init params");

        if (params.has("unityObject")) {
            unityObjectName = params.getString("unityObject");
        }

        if (params.has("logs")) {
            Level level = params.getBoolean("logs") ? Level.ALL : Level.OFF;
            RateLog.INSTANCE.setLevel(level);
        }

        if (!dialogStateSubscribed) {
            dialogStateSubscribed = true;
            subscribeDialogState();
        }
    }

    public static boolean RateDialogShow() {
        return RateModule.getInstance().showIfNeeded();
    }
    //endregion

    public static void subscribeDialogState() {
        RateModule.getInstance().getEvents()
                .map((Integer state) -> {
                    AnalyticsEvent event = new AnalyticsEvent("ERDialogStateChanged");

                    // Codes 1 to 4 set a state name; any other code leaves "state" unset, yet the
                    // event is still returned and sent.
                    switch (state) {
                        case 1:
                            event.put("state", "shown");
                            break;
                        case 4:
                            event.put("state", "canceled");
                            break;
                        case 2:
                            event.put("state", "closed");
                            break;
                        case 3:
                            event.put("state", "rated");
                            break;
                    }

                    return event;
                })
                .doOnNext(event -> {
                    // unityObjectName is read for each event, so renaming it in RateInit takes
                    // effect for this subscription.
                    event.send(unityObjectName);
                })
                .subscribe();
    }

    //region Deprecated
    @Deprecated
    public static boolean RateDialogShow(String json) {
        JsonParams params = JsonParams.parse(json, "couldn't parse rate params");
        // Without "show_delay_ms" the delay is 0; for example, {} calls showDelayedBy(0).
        long showDelayMs = params.has("show_delay_ms") ? params.getLong("show_delay_ms") : 0;
        return RateModule.getInstance().showDelayedBy(showDelayMs);
    }
    //endregion
}
