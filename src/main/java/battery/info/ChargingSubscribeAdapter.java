/*
 * Kotlin-function form of the subscribe step: SubscribeAdapter calls invoke with each emitter,
 * invoke hands it to subscribe and returns Unit, and subscribe passes it to the one
 * BroadcastObservable given at construction, which BatteryInfoProviderImpl builds for power
 * connect and disconnect actions.
 */
package battery.info;

import android.content.Intent;

import app.rx.BroadcastObservable;

import io.reactivex.ObservableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards each emitter to {@link BroadcastObservable#subscribe}.
 */
public final class ChargingSubscribeAdapter implements Function1<ObservableEmitter<Intent>, Unit> {

    public final BroadcastObservable broadcast;

    public ChargingSubscribeAdapter(BroadcastObservable broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public Unit invoke(ObservableEmitter<Intent> emitter) {
        subscribe(emitter);
        return Unit.INSTANCE;
    }

    public final void subscribe(@NotNull ObservableEmitter<Intent> emitter) {
        broadcast.subscribe(emitter);
    }
}
