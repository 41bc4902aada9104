/*
 * Reports whether the app is in the foreground and offers a stream of visibility codes whose
 * timing depends on a delay flag. The nested helper fills in a default for that flag when it is
 * not passed.
 */
package activity.visibility;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface VisibilityProvider {

    boolean isForeground();

    @NotNull
    Observable<Integer> observeVisibility(boolean isDelay);

    final class VisibilityProviderDefaults {

        // Bit 0 of the mask selects the default value (false) for the delay flag.
        public static Observable observeWithDefaults(VisibilityProvider instance, boolean isDelay, int mask, Object superMarker) {
            // A non-null marker throws UnsupportedOperationException instead of continuing.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: asObservable");
            } else {
                if ((mask & 1) != 0) {
                    isDelay = false;
                }

                // With mask 0 the caller's flag is passed through unchanged.
                return instance.observeVisibility(isDelay);
            }
        }
    }

}
