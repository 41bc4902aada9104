package app.games.stats;

import j.b.g0.f_2;

/**
 * Logs each throwable passed in and neither rethrows nor changes it.
 */
public final class ErrorLogger implements f_2<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Throwable it) {
        o.a.a.c(it);
    }
}
