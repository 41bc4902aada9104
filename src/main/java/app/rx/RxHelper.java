package app.rx;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Subscribes with Kotlin callbacks, so an error goes to onError instead of the global handler.
 */
public final class RxHelper {

    private RxHelper() {
    }

    @NotNull
    public static Disposable subscribeSafely(@NotNull Completable completable, @NotNull Function1<Throwable, ?> onError, @NotNull Function0<?> onComplete) {
        return completable.subscribe(new ActionRunnable(onComplete), new ValueConsumer<>(onError));
    }
}
