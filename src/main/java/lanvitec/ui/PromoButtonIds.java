/*
 * Holds two int resource ids, set in a static block rather than as constants.
 */
package lanvitec.ui;

public final class PromoButtonIds {
    public static final int closeButtonId;
    public static final int titleTextId;

    static {
        closeButtonId = 2131362066;
        titleTextId = 2131363252;
    }
}
