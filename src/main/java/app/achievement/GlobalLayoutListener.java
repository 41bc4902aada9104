/*
 * Runs after the next layout that follows a configuration change in MedalViewerFragment. It
 * unregisters itself, stops every running animation in the dialog, hides the shine and the blurred
 * divider, and posts RevealRunnable to bring the flare and background back.
 */
package app.achievement;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.gui.binding.ListItemBinding;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MedalViewerFragment fragment;

    public GlobalLayoutListener(MedalViewerFragment medalViewerFragment) {
        this.fragment = medalViewerFragment;
    }

    @Override
    public void onGlobalLayout() {
        // Goes through getBinding because the binding is null after onDestroyView. In that case
        // nothing is done and the listener stays registered.
        ListItemBinding viewBinding = MedalViewerFragment.getBinding(this.fragment);
        if (viewBinding != null) {
            ViewGroup root = viewBinding.getRoot();
            ViewTreeObserver treeObserver = root.getViewTreeObserver();
            if (treeObserver != null) {
                treeObserver.removeOnGlobalLayoutListener(this);
            }

            // Clearing the separator also stops its endless flare spin.
            viewBinding.separator.clearAnimation();
            viewBinding.frame.clearAnimation();
            viewBinding.value.clearAnimation();
            viewBinding.title.clearAnimation();
            viewBinding.card.clearAnimation();
            viewBinding.shadow.clearAnimation();
            View shine = viewBinding.shadow;
            shine.setVisibility(View.INVISIBLE);
            View blurView = viewBinding.divider;
            blurView.setVisibility(View.INVISIBLE);

            // Posting delays the reveal until after the current layout callback has returned.
            viewBinding.getRoot().post(new RevealRunnable(viewBinding, this, this));
        }
    }
}
