/*
 * Marks int rewarded-ad state codes. With SOURCE retention the annotation is gone at runtime, and
 * only the nested StateNames singleton remains to turn codes 0 to 8 into readable labels for logs.
 */
package ads.rewarded;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
public @interface RewardedState {
    /**
     * A field in an annotation interface is implicitly public static final, so this is a shared
     * handle to the singleton.
     */
    @NotNull StateNames stateNames = StateNames.INSTANCE;

    final class StateNames {
        public static final StateNames INSTANCE = new StateNames();

        @NotNull
        public final String nameOf(int state) {
            // Any code outside 0 to 8, for example -1 or 9, returns "Not Implemented!" rather than
            // throwing.
            switch (state) {
                case 0: return "IDLE";
                case 1: return "EXPIRED";
                case 2: return "SHOW_REQUESTED";
                case 3: return "PLAYING";
                case 4: return "PLAYBACK_ERROR";
                case 5: return "CLICKED";
                case 6: return "COMPLETED";
                case 7: return "CLOSED";
                case 8: return "DESTROYED";
                default: return "Not Implemented!";
            }
        }
    }
}
