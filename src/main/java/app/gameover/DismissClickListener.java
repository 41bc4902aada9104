package app.gameover;

import android.view.View;

import app.analytics2.GameOverEvents;

/**
 * Click handler for the alert button. It logs the dismissal with the state tag, then calls dismiss() on
 * the dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    /**
     * The AdLoadResult name that showAlert passed in. May be null.
     */
    public final String cachState;
    public final NoticeDialog dialog;

    @Override
    public final void onClick(View view) {
        GameOverEvents.INSTANCE.trackVideoTimeout(this.cachState);
        this.dialog.dismiss();
    }

    public DismissClickListener(String str, NoticeDialog noticeDialog) {
        this.cachState = str;
        this.dialog = noticeDialog;
    }
}
