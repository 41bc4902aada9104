/*
 * Holds a single layout resource identifier as a compile-time constant.
 */
package app.res;

public final class LayoutIds {

    public static final int LAYOUT_ID = 2130903041;
}
