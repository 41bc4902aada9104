/*
 * Function object handed to BatteryManager.Factory so it can build a BatteryManager from a
 * Context; invoke rejects a null context with Kotlin's parameter check before calling the
 * constructor.
 */
package com.lorrafen.battery;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class Constructor2 implements Function1<Context, BatteryManager> {
    public static final Constructor2 instance = new Constructor2();

    public Constructor2() {
    }

    @Override
    @NotNull
    public final BatteryManager invoke(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "p1");
        return new BatteryManager(context);
    }
}
