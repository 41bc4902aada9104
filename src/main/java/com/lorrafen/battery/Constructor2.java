package com.lorrafen.battery;

import android.content.Context;

import k.x.c.l_2;
import k.x.d.j_2;
import k.x.d.k_2;

import org.jetbrains.annotations.NotNull;

/**
 * Function object that builds a BatteryManager from a Context. BatteryManager.Factory passes its
 * shared instance to the holder.
 */
public final class Constructor2 extends j_2 implements l_2<Context, BatteryManager> {
    public static final Constructor2 instance = new Constructor2();

    public Constructor2() {
        super(1, BatteryManager.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override
    @NotNull
    public final BatteryManager invoke(@NotNull Context context) {
        k_2.e(context, "p1");
        return new BatteryManager(context);
    }
}
