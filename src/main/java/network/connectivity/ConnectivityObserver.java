/*
 * Turns the system's network callbacks into an RxJava Observable<Boolean> that emits true when a
 * network with internet capability becomes available and false when one is lost. Subscribing
 * stores the emitter, makes this object the emitter's Disposable and registers the callback.
 * Disposing the subscription therefore unregisters the callback. The network request field doubles
 * as the disposed flag: it is null before any subscription and again after dispose.
 */
package network.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * Observes device connectivity and emits signal on change.
 */
public final class ConnectivityObserver implements ObservableOnSubscribe<Boolean>, Disposable {

    /**
     * Set on subscribe. The callbacks read it into a local variable, so an emitter that is still
     * null simply drops the event.
     */
    public ObservableEmitter<Boolean> emitter;
    public NetworkRequest networkRequest;

    public final ConnectivityManager connectivityManager;

    public final ConnectivityManager.NetworkCallback networkCallback;

    public ConnectivityObserver(@NotNull ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NotNull Network network) {
                ObservableEmitter<Boolean> current = emitter;
                if (current != null) {
                    // Fires once for each matching network, so several true values can arrive in a
                    // row when more than one network is available.
                    current.onNext(Boolean.TRUE);
                }
            }

            @Override
            public void onLost(@NotNull Network network) {
                ObservableEmitter<Boolean> current = emitter;
                if (current != null) {
                    current.onNext(Boolean.FALSE);
                }
            }
        };
    }

    @Override
    public void subscribe(@NotNull ObservableEmitter<Boolean> emitter) {
        this.emitter = emitter;
        if (emitter != null) {
            // Linking the emitter to this object means disposing the downstream subscription runs
            // dispose() below.
            emitter.setDisposable(this);
        }
        NetworkRequest request = networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        connectivityManager.registerNetworkCallback(request, networkCallback);
    }

    @Override
    public void dispose() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
        networkRequest = null;
    }

    @Override
    public boolean isDisposed() {
        // This is true before the first subscribe as well as after dispose, because networkRequest
        // is only set in subscribe.
        return networkRequest == null;
    }
}
