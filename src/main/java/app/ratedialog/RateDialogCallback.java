/*
 * Receives the rate dialog's two button clicks and its dismissal.
 */
package app.ratedialog;

public interface RateDialogCallback {

    void onPositive();

    void onNegative();

    void onDismiss();
}
