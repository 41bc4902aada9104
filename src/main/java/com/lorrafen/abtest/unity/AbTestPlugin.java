/*
 * Bridges Unity calls to the A/B test manager. AbTestInit reads a JSON string to pick the Unity
 * object that receives events and to switch module logging fully on or off, then subscribes to
 * group updates and forwards each batch to that object. ApplyAbGroup and GetAbTestGroup pass
 * single keys straight through to the manager.
 */
package com.lorrafen.abtest.unity;

import app.core.abtest.AbTestManager;
import app.abtest.module.AbTestModule;
import app.sdk.unity.AnalyticsEvent;
import app.sdk.unity.JsonParams;

import java.util.Map;
import java.util.logging.Level;

/**
 * Entry points of the A/B test module called from Unity.
 */
public final class AbTestPlugin {

    /**
     * Read at each send, so a later AbTestInit naming another "unityObject" redirects all
     * following events.
     */
    public static String unityObjectName = "UnityAbTestPlugin";

    private static boolean groupsSubscribed = false;

    private AbTestPlugin() {
    }

    public static void AbTestInit(String initParams) {
        final JsonParams jsonParams = JsonParams.parse(initParams, "couldn't parse init params");

        if (jsonParams.has("unityObject")) {
            unityObjectName = jsonParams.getString("unityObject");
        }

        if (jsonParams.has("logs")) {
            final boolean logs = jsonParams.getBoolean("logs");
            // True maps to Level.ALL and false to Level.OFF; a missing "logs" key keeps the
            // current level.
            final Level level = logs ? Level.ALL : Level.OFF;
            AbTestModule.INSTANCE.setLevel(level);
        }

        // The name and level above are applied on every call; this flag only stops later calls
        // from adding further subscriptions.
        if (groupsSubscribed) {
            return;
        }
        groupsSubscribed = true;
        // Each emitted map becomes one "EABTestUpdated" event with one entry per key. Only the
        // first call subscribes.
        AbTestManager.getInstance().observeGroups().doOnNext(updates -> {
            final AnalyticsEvent majoraEvent = new AnalyticsEvent("EABTestUpdated");
            for (Map.Entry<String, String> update : updates.entrySet()) {
                majoraEvent.put(update.getKey(), update.getValue());
            }
            majoraEvent.send(unityObjectName);

        }).subscribe();
    }

    public static void ApplyAbGroup(String key,
                                    String group) {
        AbTestManager.getInstance().applyGroup(key, group);
    }

    public static String GetAbTestGroup(String key) {
        // Blocks the calling thread until the manager's stream emits; if the stream completes
        // without a value, "" is returned.
        return AbTestManager.getInstance().getGroup(key).blockingFirst("");
    }
}
