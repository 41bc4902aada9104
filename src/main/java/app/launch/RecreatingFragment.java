/*
 * On each configuration change the fragment detaches and reattaches itself in one transaction so
 * its view is rebuilt, skipping this when the manager is missing, destroyed or has already saved
 * state, where commit would throw.
 */
package app.launch;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.jetbrains.annotations.NotNull;

public class RecreatingFragment extends BaseFragment {
    public void onConfigurationChanged(@NotNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final FragmentManager fm = getFragmentManager();
        if (fm != null && !fm.isDestroyed() && !fm.isStateSaved()) {
            final FragmentTransaction tx = fm.beginTransaction();
            tx.detach(this);
            tx.attach(this);
            tx.commit();
        }
    }
}
