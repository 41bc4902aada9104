/*
 * Marks int values as activity lifecycle event codes; the annotation is kept only in source, so it
 * has no runtime effect. The nested formatter is a single shared instance that turns a code into a
 * readable label for log output.
 */
package activity.lifecycle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
public @interface ActivityEvent {

    @NotNull
    ActivityEventFormatter formatter = ActivityEventFormatter.INSTANCE;

    final class ActivityEventFormatter {
        public static final ActivityEventFormatter INSTANCE;

        @NotNull
        public final String formatState(@ActivityEvent int state) {
            // The 1xx codes are Created, Started and Resumed, and the 2xx codes are Paused,
            // Stopped and Destroyed; any other value, such as 103, falls through every test and
            // yields "NotImplemented".
            return state == 100 ? "Created" :
                    (state == 101 ? "Started" :
                            (state == 102 ? "Resumed" :
                                    (state == 200 ? "Paused" :
                                            (state == 201 ? "Stopped" :
                                                    (state == 202 ? "Destroyed" : "NotImplemented")))));
        }

        public ActivityEventFormatter() {
        }

        static {
            ActivityEventFormatter instance = new ActivityEventFormatter();
            INSTANCE = instance;
        }
    }
}
