package app.launch;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.jetbrains.annotations.NotNull;

public class RecreatingFragment extends BaseFragment {
    /**
     * A transaction runs only when a fragment manager is attached and both of its state checks are
     * false; otherwise the change is only passed to super.
     */
    public void onConfigurationChanged(@NotNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final FragmentManager fm = getFragmentManager();
        if (fm != null && !fm.h() && !fm.i()) {
            final FragmentTransaction tx = fm.b();
            tx.j(this);
            tx.f(this);
            tx.g();
        }
    }
}
