/*
 * Used as a map step in requestFirebaseConfig; it writes into the map it receives and returns that
 * same map, so the caller's map is changed.
 */
package app.config.request;

import io.reactivex.functions.Function;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

// Adds the Firebase config JSON to the request parameters.
public final class FirebaseConfigInjector implements Function<Map<String, String>, Map<String, String>> {

    public final String firebaseConfigJson;

    public FirebaseConfigInjector(String firebaseConfigJson) {
        this.firebaseConfigJson = firebaseConfigJson;
    }

    public final Map<String, String> injectFirebaseConfig(@NotNull Map<String, String> params) {
        // put overwrites any firebase_config entry already present, and the map must be mutable or
        // put throws UnsupportedOperationException.
        params.put("firebase_config", firebaseConfigJson);
        return params;
    }

    @Override
    public Map<String, String> apply(Map<String, String> params) {
        // The returned value is ignored because it is the same map object.
        injectFirebaseConfig(params);
        return params;
    }
}
