package app.res;

/**
 * These are compile-time int constants, so callers get the values inlined.
 */
public final class AttrIds {

    public static final int ATTR_ID_0 = 2130772008;
    public static final int ATTR_ID_1 = 2130772009;
    public static final int ATTR_ID_2 = 2130772021;
    public static final int ATTR_ID_3 = 2130772022;
}
