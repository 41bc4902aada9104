/*
 * Builds a one-line text of a fragment's lifecycle flags for debug logs; the class only holds a
 * static method and cannot be instantiated.
 */
package app.ui.util2;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Text for debug logs describing where a fragment is in its lifecycle.
 */
public final class DebugUtils {

    private DebugUtils() {
    }

    @NotNull
    public static String describe(@Nullable Fragment fragment) {
        // A null fragment gives the text "null" instead of throwing, so a lookup result can be
        // logged directly.
        if (fragment == null) {
            return "null";
        }
        // Example output: "HomeFragment{added=true, detached=false, removing=false, hasView=true,
        // state=RESUMED}"; hasView only tells whether getView() is non-null.
        return fragment.getClass().getSimpleName() + "{added=" + fragment.isAdded()
                + ", detached=" + fragment.isDetached()
                + ", removing=" + fragment.isRemoving()
                + ", hasView=" + (fragment.getView() != null)
                + ", state=" + fragment.getLifecycle().getCurrentState() + "}";
    }
}
