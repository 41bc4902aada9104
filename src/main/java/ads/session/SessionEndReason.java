/*
 * Why the app closed; the constant's name is logged as the reason.
 */
package ads.session;

public enum SessionEndReason {
    BACK, BACKGROUND
}
