package app.gameover;

import j.b.g0.f_2;

import k.x.d.k_2;

import org.jetbrains.annotations.NotNull;

/**
 * Error consumer for the countdown. It only prints the stack trace, and the user sees nothing.
 */
public final class ErrorLogger<T> implements f_2<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(@NotNull Throwable th) {
        k_2.f(th, "obj");
        th.printStackTrace();
    }
}
