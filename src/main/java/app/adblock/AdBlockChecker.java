/*
 * Watches each session for a possible ad block, starting once the MoPub wrapper has finished
 * initialising. Every emitted session restarts tracking. The previous subscription is disposed,
 * and a new one combines the session's state with the distinct proxy-load flag through
 * ConnectionStateCombiner. A true result that arrives after the config reports an update is logged
 * and passed to AdBlockListener. The connectionSubscription field keeps only the latest session's
 * tracking alive.
 */
package app.adblock;

import app.sdk.ads.log.AdsLogger;
import ads.mopub.MoPubAdUtils;
import ads.mopub.MoPubWrapper;
import app.config.ConfigSource;
import app.lifecycle.session.Session;
import app.lifecycle.session.SessionManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class AdBlockChecker {

    public Disposable connectionSubscription;

    public final ConfigSource config;

    public final AdBlockListener listener;

    public AdBlockChecker(
            @NotNull MoPubWrapper moPubWrapper,
            @NotNull SessionManager sessionTracker,
            @NotNull ConfigSource config,
            @NotNull AdBlockListener logger
    ) {
        this.config = config;
        this.listener = logger;
        moPubWrapper.getInitCompletable()
                .andThen(sessionTracker.observeSession())
                .doOnNext(new FunctionConsumer<Session>(session -> {
                    startTracking(session);
                    return Unit.INSTANCE;
                }))
                .subscribe();
    }

    public final void startTracking(Session sessionInfo) {
        // Disposing the old subscription first keeps a previous session's stream from reporting
        // alongside the new one.
        Disposable connectionSubscription = this.connectionSubscription;
        if (connectionSubscription != null) {
            connectionSubscription.dispose();
        }
        // combineLatest emits only after both sources have emitted, and then again whenever either
        // one changes. distinctUntilChanged drops repeated flag values, so an unchanged flag does
        // not cause a fresh detection.
        this.connectionSubscription = Observable.combineLatest(
                        sessionInfo.observeState(),
                        MoPubAdUtils.proxyLoadObservable().distinctUntilChanged(),
                        ConnectionStateCombiner.INSTANCE
                )
                .filter(new Predicate<Boolean>() {
                    @Override
                    public final boolean test(@NotNull Boolean it) {
                        // Both conditions are required. A detection that occurs before the config
                        // update is dropped and is only re-evaluated when one of the sources emits
                        // again.
                        return it && config.isConfigUpdated();
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean detected) {
                        AdsLogger.INSTANCE.log("Connection potentially Ad blocked");
                        listener.onAdBlockDetected();
                    }
                })
                .subscribe();
    }

}
