/*
 * A Kotlin function reference bound to one BehaviorSubject's onNext. Through FunctionConsumer it
 * pushes each later config from the stream into ConfigRepositoryImpl's subject. The super call
 * records the subject as the receiver, along with the target method's name and JVM signature.
 */
package ads.config;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SubjectOnNext extends FunctionReferenceImpl implements Function1 {

    public SubjectOnNext(BehaviorSubject subject) {
        super(1, subject, BehaviorSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        pushConfig((AdsConfig) value);
        // Returns Unit so that FunctionConsumer's non-null check on the result passes.
        return Unit.INSTANCE;
    }

    public final void pushConfig(@NotNull AdsConfig adsConfig) {
        // The cast above fails on any non-AdsConfig item before this point, and here a null config
        // throws before reaching the subject.
        Intrinsics.checkNotNullParameter(adsConfig, "p1");
        ((BehaviorSubject) receiver).onNext(adsConfig);
    }
}
