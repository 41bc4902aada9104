/*
 * Source-only annotation for int onboarding popup types, with a nested helper that turns a type
 * into a readable label. Any value outside 0 to 2 gives an empty string. Source retention means
 * the annotation has no effect at run time.
 */
package seasons.onboarding.popup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

/** Onboarding popup type: 0 muted, 1 legacy, 2 forced. */
@Retention(RetentionPolicy.SOURCE)
public @interface PopupMode {
    MuteModes instance = MuteModes.instance;

    final class MuteModes {
        public static final MuteModes instance = new MuteModes();


        @NotNull
        public final String label(int popupMode) {
            switch (popupMode) {
            case 0: return "MUTED";
            case 1: return "LEGACY";
            case 2: return "FORCED";
            default:
                return "";
            }
        }
    }
}
