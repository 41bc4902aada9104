/*
 * Holds one int resource id, assigned once in a static initializer.
 */
package lanvitec.ui;

public final class PromoStringIds {
    public static final int messageId;

    static {
        messageId = 2131952565;
    }
}
