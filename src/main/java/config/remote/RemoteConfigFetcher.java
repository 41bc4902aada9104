package config.remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Reads the app's Firebase Remote Config so it can be forwarded to the config server.
 */
public final class RemoteConfigFetcher {

    @NotNull
    public static final RemoteConfigFetcher instance = new RemoteConfigFetcher();

    private RemoteConfigFetcher() {
    }

    /**
     * Fetches and activates the remote values, then emits all of them as one JSON object of
     * strings, e.g. {"key":"value"}. A failed fetch fails the Single.
     */
    @NotNull
    public final Single<String> fetchConfig() {
        return Single.create(emitter -> {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    Exception error = task.getException();
                    emitter.tryOnError(error != null ? error : new IllegalStateException("FirebaseRemoteConfig fetch failed"));
                    return;
                }
                JsonObject json = new JsonObject();
                for (Map.Entry<String, FirebaseRemoteConfigValue> entry : remoteConfig.getAll().entrySet()) {
                    json.addProperty(entry.getKey(), entry.getValue().asString());
                }
                emitter.onSuccess(json.toString());
            });
        });
    }
}
