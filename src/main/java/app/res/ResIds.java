/*
 * Holds a single integer resource identifier as a compile-time constant.
 */
package app.res;

public final class ResIds {

    public static final int RES_ID = 2131034119;
}
