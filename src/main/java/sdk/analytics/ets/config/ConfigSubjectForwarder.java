/*
 * Kotlin function reference bound to a BehaviorSubject's onNext, so each config passed to invoke
 * is pushed into that subject.
 */
package sdk.analytics.ets.config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;

public final class ConfigSubjectForwarder extends FunctionReferenceImpl implements Function1 {
    public ConfigSubjectForwarder(io.reactivex.subjects.BehaviorSubject subject) {
        super(1, subject, io.reactivex.subjects.BehaviorSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry point casts to EtsConfig and returns Unit, as Kotlin functions expect.
        invoke((EtsConfig) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull EtsConfig etsConfig) {
        ((io.reactivex.subjects.BehaviorSubject) this.receiver).onNext(etsConfig);
    }
}
