package app.consent2;

/**
 * Compile-time int constant, so code that uses it inlines the value.
 */
public final class ConsentColorIds {

    public static final int colorId = 2131034118;
    // Names the callers read: each is the resource that the call site needs, in the app's R.
    public static final int rotationEnabled = com.lorrafen.sudoku.R.bool.consent_rotation_enabled;
}
