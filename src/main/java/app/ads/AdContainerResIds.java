/*
 * Two integer resource ids as compile-time constants, inlined where read.
 */
package app.ads;

public final class AdContainerResIds {

    public static final int adContainerId = 2130968940;
    public static final int adLayoutId = 2130968943;
}
