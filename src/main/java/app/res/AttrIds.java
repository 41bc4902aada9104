package app.res;

/**
 * These are compile-time int constants, so callers get the values inlined.
 */
public final class AttrIds {

    public static final int ATTR_ID_0 = 2130772008;
    public static final int ATTR_ID_1 = 2130772009;
    public static final int ATTR_ID_2 = 2130772021;
    public static final int ATTR_ID_3 = 2130772022;
    // Names the callers read: each is the resource that the call site needs, in the app's R.
    public static final int bundleData = com.lorrafen.sudoku.R.anim.slide_in_right;
    public static final int bundleData_0 = com.lorrafen.sudoku.R.anim.fade_in_fast;
    public static final int bundleName = com.lorrafen.sudoku.R.anim.slide_out_left;
    public static final int bundleName_0 = com.lorrafen.sudoku.R.anim.fade_out_fast;
}
