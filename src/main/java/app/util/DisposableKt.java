package app.util;

import j.b.d0.g_2;

import k.x.d.k_2;

import org.jetbrains.annotations.NotNull;

public final class DisposableKt {
    /**
     * True when a() is null, otherwise i() of its value; a() is read twice, and a null on the
     * second read returns false.
     */
    public static final boolean isNullOrDisposed(@NotNull g_2 $this$isNullOrDisposed) {
        k_2.f($this$isNullOrDisposed, "$this$isNullOrDisposed");
        boolean z2;
        if ($this$isNullOrDisposed.a() == null) {
            z2 = true;
        } else {
            j.b.d0.c disposable = $this$isNullOrDisposed.a();
            if (disposable != null) {
                z2 = disposable.i();
            } else {
                return false;
            }
        }
        return z2;
    }
}
