/*
 * Holds one Android string resource id as a constant set in a static initializer.
 */
package app.consentinfo;

public final class WebResources {
    // String resource id.
    public static final int stringResId;

    static {
        stringResId = 2131886350;
    }
}
