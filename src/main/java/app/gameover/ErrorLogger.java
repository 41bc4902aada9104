/*
 * Error consumer for Rx streams that prints each error's stack trace; its shared INSTANCE handles
 * countdown errors in GameOverDialog.
 */
package app.gameover;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ErrorLogger<T> implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(@NotNull Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "obj");
        th.printStackTrace();
    }
}
