/*
 * Marks int values as visibility codes; the annotation is kept only in source. The nested
 * formatter is a single shared instance that gives a readable label for a code.
 */
package activity.visibility;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
public @interface VisibilityState {

    final class VisibilityFormatter {
        public static final VisibilityFormatter INSTANCE;

        @NotNull
        public final String describe(@VisibilityState int state) {
            String value;
            // 100 maps to "background", 101 to "foreground", and any other code returns "Not
            // Implemented!" straight away.
            if (state != 100) {
                if (state != 101) {
                    return "Not Implemented!";
                }

                value = "foreground";
            }
            else {
                value = "background";
            }

            return value;
        }

        public VisibilityFormatter() {
        }

        static {
            VisibilityFormatter instance = new VisibilityFormatter();
            INSTANCE = instance;
        }
    }

    /**
     * Shared formatter, reachable through the annotation type.
     */
    @NotNull
    VisibilityFormatter formatter = VisibilityFormatter.INSTANCE;
}
