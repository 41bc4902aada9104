/*
 * Bridges a Kotlin Function1 handler to RxJava's ObservableOnSubscribe. Each subscription passes
 * its emitter straight to the handler and drops the Unit result, so the handler decides what is
 * emitted.
 */
package battery.info;

import android.content.Intent;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscribeAdapter implements ObservableOnSubscribe<Intent> {

    public final Function1<ObservableEmitter<Intent>, Unit> handler;

    public SubscribeAdapter(Function1<ObservableEmitter<Intent>, Unit> handler) {
        this.handler = handler;
    }

    @Override
    public final void subscribe(ObservableEmitter<Intent> emitter) {
        handler.invoke(emitter);
    }
}
