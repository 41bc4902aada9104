package app.util;

import io.reactivex.disposables.SerialDisposable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DisposableKt {
    /**
     * True when get() is null, otherwise isDisposed() of its value; get() is read twice, and a null on the
     * second read returns false.
     */
    public static final boolean isNullOrDisposed(@NotNull SerialDisposable $this$isNullOrDisposed) {
        Intrinsics.checkParameterIsNotNull($this$isNullOrDisposed, "$this$isNullOrDisposed");
        boolean z2;
        if ($this$isNullOrDisposed.get() == null) {
            z2 = true;
        } else {
            io.reactivex.disposables.Disposable disposable = $this$isNullOrDisposed.get();
            if (disposable != null) {
                z2 = disposable.isDisposed();
            } else {
                return false;
            }
        }
        return z2;
    }
}
