/*
 * Click handler that closes the award dialog: onClick dismisses the MedalViewerFragment it was
 * given. MedalViewerFragment sets it on the binding's container view.
 */
package app.achievement;

import android.view.View;

import app.gui.binding.ListItemBinding;

public final class CloseClickListener implements View.OnClickListener {
    public final MedalViewerFragment fragment;
    public final View view;

    public CloseClickListener(ListItemBinding listItemBinding, MedalViewerFragment medalViewerFragment, View view) {
        this.fragment = medalViewerFragment;
        this.view = view;

    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
