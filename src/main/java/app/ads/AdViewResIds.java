/*
 * One integer layout resource id, a compile-time constant inlined where read.
 */
package app.ads;

public final class AdViewResIds {

    public static final int adViewLayoutId = 2131558481;
}
