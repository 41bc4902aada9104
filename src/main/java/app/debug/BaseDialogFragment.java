/*
 * Provides a dialog fragment base plus a launcher that builds a new dialog from its creator on
 * every show. The launcher gives the dialog its arguments, makes it non-cancelable and shows it
 * only while the activity's fragment manager can still commit. When the host is a GameActivity, it
 * then calls onDialogShown followed by onDialogStateChanged.
 */
package app.debug;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.game.ui.GameActivity;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Clears a subclass's cache of found views; this base keeps none.
     */
    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public static class FragmentLauncher<A extends DialogFragment> {
        public Function0<? extends A> creator;

        public FragmentLauncher(@NotNull Function0<? extends A> creator) {
            this.creator = creator;
        }

        public final void show(@NotNull FragmentActivity activity, @NotNull String tag, @NotNull Bundle args) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            DialogFragment fragment = this.creator.invoke();
            fragment.setArguments(args);
            fragment.setCancelable(false);
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Showing after the state is saved or after the manager is destroyed would fail the
            // commit. In those cases the new fragment is simply dropped and the GameActivity
            // callbacks are skipped.
            if (!supportFragmentManager.isDestroyed() && !supportFragmentManager.isStateSaved()) {
                fragment.show(transaction, tag);
                GameActivity gameActivity = (GameActivity) (!(activity instanceof GameActivity) ? null : activity);
                if (gameActivity != null) {
                    gameActivity.onDialogShown();
                    gameActivity.onDialogStateChanged();
                }
            }
        }
    }
}
