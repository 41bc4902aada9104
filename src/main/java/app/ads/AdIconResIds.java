/*
 * One integer drawable resource id, a compile-time constant inlined where read.
 */
package app.ads;

public final class AdIconResIds {

    public static final int adIconDrawableId = 2131230990;
}
