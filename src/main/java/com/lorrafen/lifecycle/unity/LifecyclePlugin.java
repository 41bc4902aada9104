/*
 * Forwards app visibility changes and session-state changes to a Unity object as AnalyticsEvents.
 * LifecycleInit first applies the JSON options, which are the target object name and logging on or
 * off. It then subscribes, once per process, to the tracker's visibility stream and session
 * stream. Later calls still update the name and the log level but add no subscriptions.
 */
package com.lorrafen.lifecycle.unity;

import activity.tracker.ActivityTracker;

import app.sdk.unity.AnalyticsEvent;
import app.sdk.unity.JsonParams;

import app.lifecycle.log.LifecycleLogger;
import app.lifecycle.session.Session;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

public final class LifecyclePlugin {
    /**
     * Read each time an event is sent, so a later LifecycleInit with a new "unityObject" redirects
     * the subscriptions that already exist.
     */
    public static String unityObjectName = "UnityLifecyclePlugin";

    /**
     * compareAndSet lets only the first caller set up the subscriptions, even when several callers
     * arrive at once.
     */
    private static final AtomicBoolean subscribed = new AtomicBoolean(false);

    private LifecyclePlugin() {
    }

    public static void LifecycleInit(String json) {
        JsonParams params = JsonParams.parse(json, "couldn't parse init params");

        if (params.has("unityObject")) {
            unityObjectName = params.getString("unityObject");
        }

        if (params.has("logs")) {
            // "logs": true gives Level.ALL and false gives Level.OFF; without the key, the level
            // stays as it was.
            Level level = params.getBoolean("logs") ? Level.ALL : Level.OFF;
            LifecycleLogger.INSTANCE.setLevel(level);
        }

        if (!subscribed.compareAndSet(false, true)) {
            return;
        }

        ActivityTracker.observeVisibility()
                .doOnNext((Integer count) -> {
                    // 100 is reported when the application goes to background
                    String state = (count == 100) ? "background" : "foreground";
                    AnalyticsEvent event = new AnalyticsEvent("ELApplicationStateChanged");
                    event.put("state", state);
                    event.send(unityObjectName);

                })
                .subscribe();

        ActivityTracker.observeActivityInfo()
                .flatMap(Session::observeState)
                .doOnNext((Integer state) -> {
                    String stateString;

                    switch (state) {
                        case 104:
                            stateString = "stopped";
                            break;
                        case 101:
                            stateString = "started";
                            break;
                        case 102:
                            stateString = "may_stop";
                            break;
                        case 103:
                            stateString = "merged";
                            break;
                        default:
                            // Codes outside 101 to 104 send no event.
                            return;
                    }

                    AnalyticsEvent event = new AnalyticsEvent("ELSessionStateChanged");
                    event.put("state", stateString);
                    event.send(unityObjectName);

                })
                .subscribe();
    }
}
