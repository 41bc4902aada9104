/*
 * Source-only annotation for int rewarded states. StateNames.toName renders 1, 2 and 3 as
 * NOT_SHOWN, SHOWN and CLOSED, and any other value as a fallback text.
 */
package rewarded.control;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
public @interface RewardedState {

	public static final StateNames stateNames = StateNames.INSTANCE;

	final class StateNames {

        public static final StateNames INSTANCE = new StateNames();

        @NotNull
        public final String toName(final int i) {
            return i != 1 ? i != 2 ? i != 3 ? "Not Implemented!" : "CLOSED" : "SHOWN" : "NOT_SHOWN";
        }
    }
}
