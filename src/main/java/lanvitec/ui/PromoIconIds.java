/*
 * Holds one int resource id, assigned once in a static initializer.
 */
package lanvitec.ui;

public final class PromoIconIds {
    public static final int iconId;

    static {
        iconId = 2131230990;
    }
}
