package app.consent2;

/**
 * Compile-time int constant, so code that uses it inlines the value.
 */
public final class ConsentColorIds {

    public static final int colorId = 2131034118;
}
