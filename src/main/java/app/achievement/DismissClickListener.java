/*
 * Click handler that dismisses the MedalViewerFragment it was given. MedalViewerFragment sets it
 * on the binding's subtitle view, so that view closes the dialog just like the container does.
 */
package app.achievement;

import android.view.View;

import app.gui.binding.ListItemBinding;

public final class DismissClickListener implements View.OnClickListener {
    public final MedalViewerFragment fragment;
    public final View view;

    public DismissClickListener(ListItemBinding listItemBinding, MedalViewerFragment medalViewerFragment, View view) {
        this.fragment = medalViewerFragment;
        this.view = view;

    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
