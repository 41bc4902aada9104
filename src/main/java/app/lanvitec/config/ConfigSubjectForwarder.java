package app.lanvitec.config;

import app.lanvitec.model.LanviTecConfig;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;

/**
 * A bound reference to the subject's onNext; each mapped config becomes the subject's current
 * value.
 */
public final class ConfigSubjectForwarder extends FunctionReferenceImpl implements Function1 {
    public ConfigSubjectForwarder(BehaviorSubject configSubject) {
        super(1, configSubject, BehaviorSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // The cast fails for a value that is not a LanviTecConfig. Unit is returned because
        // Function1 needs a result.
        emitConfig((LanviTecConfig) p1);
        return Unit.INSTANCE;
    }

    public final void emitConfig(@NotNull LanviTecConfig p1) {
        ((BehaviorSubject) receiver).onNext(p1);
    }
}
