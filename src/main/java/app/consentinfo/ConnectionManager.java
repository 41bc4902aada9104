/*
 * Owns the device connectivity checks and the shared OkHttp client for web module requests. The
 * constructor builds a client with a 1 MiB disk cache, fixed timeouts, a User-Agent interceptor
 * and, in debuggable builds, body logging. observeConnectivity turns system connectivity events
 * into a boolean stream that starts with the current state and then emits only changes.
 * getInstance delegates to a Factory built on SingletonHolder, with ConnectionManagerConstructor
 * as the creation function.
 */
package app.consentinfo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import network.connectivity.ConnectivityObserver;
import app.device.AppInfoKt;
import app.device.ContextServicesKt;
import app.rx.BroadcastObservable;
import app.util.SingletonHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

public final class ConnectionManager {
    @NotNull
    public static final ConnectionManager.Factory factory;
    @NotNull
    public static ConnectionManager getInstance(@NotNull Context context) {
        return ConnectionManager.factory.create(context);
    }

    public final ConnectivityManager connectivityManager;
    public final Context context;
    public final Cache cache;
    public final UserAgentInterceptor userAgentInterceptor;
    @NotNull
    public final OkHttpClient httpClient;

    public ConnectionManager(Context context) {
        this.context = context;
        this.connectivityManager = ContextServicesKt.getConnectivityManager(context);
        // The cache lives in "modules-web" under the app cache directory, capped at 1048576 bytes
        // (1 MiB).
        this.cache = new Cache(new File(context.getCacheDir(), "modules-web"), 1048576L);
        this.userAgentInterceptor = new UserAgentInterceptor(context);
        // Connects time out after 5 s and reads after 5.5 s; the User-Agent interceptor is added
        // first so every request carries that header.
        OkHttpClient.Builder builder = (new OkHttpClient.Builder())
                .connectTimeout(5000L, TimeUnit.MILLISECONDS)
                .readTimeout(5500L, TimeUnit.MILLISECONDS)
                .addInterceptor(this.userAgentInterceptor)
                .cache(this.cache);
        // BODY level logs full request and response bodies, so it is added only for debuggable
        // apps; because it comes after the User-Agent interceptor, the logged request already
        // shows that header.
        if(AppInfoKt.isDebuggable(context)) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
        }
        OkHttpClient client = builder.build();
        this.httpClient = client;
    }

    @NotNull
    public final Observable<Boolean> observeConnectivity() {
        // Both branches re-read isNetworkConnected on each event instead of trusting the event
        // payload, emit the current state first via startWith, and drop repeats with
        // distinctUntilChanged, so readings true, true, false reach subscribers as true, false.
        if (Build.VERSION.SDK_INT >= 21) {
            Observable connectivity = Observable.create(new ConnectivityObserver(this.connectivityManager)).map(new Function<Boolean, Boolean>() {
                @Override
                public final Boolean apply(@NotNull Boolean it) {
                    return ConnectionManager.this.isNetworkConnected();
                }
            }).startWith(this.isNetworkConnected()).distinctUntilChanged();
            return connectivity;
        } else {
            // Below API 21 the source is the CONNECTIVITY_CHANGE broadcast; the Intent contents
            // are ignored and each one just triggers a fresh check.
            Observable connectivityChanges = Observable.create(new BroadcastObservable(this.context, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))).map(new Function<Intent, Boolean>() {
                @Override
                public final Boolean apply(@NotNull Intent it) {
                    return ConnectionManager.this.isNetworkConnected();
                }
            });
            Observable connectivity = connectivityChanges.startWith(this.isNetworkConnected()).distinctUntilChanged();
            return connectivity;
        }
    }

    @NotNull
    public final OkHttpClient getHttpClient() {
        return this.httpClient;
    }

    @NotNull
    public final String getNetworkTypeName() {
        NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();
        // With no active network the name is "none"; otherwise it is the type name NetworkInfo
        // reports.
        String typeName = networkInfo != null?networkInfo.getTypeName():null;
        return typeName != null?typeName:"none";
    }

    /**
     * A missing active network counts as offline, so this returns true only when one exists and
     * reports itself connected.
     */
    public final boolean isNetworkConnected() {
        NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    static {
        // The static initializer creates the factory before getInstance can be called.
        factory = new ConnectionManager.Factory();
    }

    /**
     * Supplies the constructor function to SingletonHolder; create forwards the context to its
     * getInstance.
     */
    public static final class Factory extends SingletonHolder<ConnectionManager, Context> {
        public Factory() {
            super(ConnectionManagerConstructor.INSTANCE);
        }

        @NotNull
        public ConnectionManager create(@NotNull Context arg) {
            return super.getInstance(arg);
        }
    }
}
