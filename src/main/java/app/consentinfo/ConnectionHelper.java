/*
 * Wraps connection checks and request parameters in one-shot RxJava Singles. observeConnection
 * takes a single connectivity reading from ConnectionManager and logs a warning through
 * NoConnectionLogger when it is false. loadParams builds a parameter map whose only entry is the
 * given action.
 */
package app.consentinfo;

import android.content.Context;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ConnectionHelper {
    @NotNull
    public final Context context;
    @NotNull
    public final ConnectionManager connectionManager;

    public ConnectionHelper(@NotNull Context context, @NotNull ConnectionManager connectionManager) {
        this.context = context;
        this.connectionManager = connectionManager;
    }

    @NotNull
    public final Single<Boolean> observeConnection() {
        // Single.just takes its value when this method runs, not on subscription, so every
        // subscriber to the returned Single sees that one reading.
        Single single = Single.just(connectionManager.isNetworkConnected()).doOnSuccess(NoConnectionLogger.INSTANCE);
        return single;
    }

    @NotNull
    public final Single<Map<String, String>> loadParams(@NotNull String action) {
        // LinkedHashMap keeps insertion order, so any keys added later follow "action".
        Map map = new LinkedHashMap();
        map.put("action", action);
        Single single = Single.just(map);
        return single;
    }
}
