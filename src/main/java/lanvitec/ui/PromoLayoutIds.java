/*
 * Holds one int resource id, assigned once in a static initializer.
 */
package lanvitec.ui;

public final class PromoLayoutIds {
    public static final int layoutId;

    static {
        layoutId = 2131558490;
    }
}
