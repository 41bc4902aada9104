/*
 * Source-retention annotation grouping the session state codes, so it is dropped at compile time.
 * Its nested Names singleton, exposed as the names constant, turns a code into the label that
 * SessionImpl.toString prints.
 */
package app.lifecycle.session;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

/**
 * Session state.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SessionState {
    @NotNull
    Names names = Names.INSTANCE;

    final class Names {
        public static final Names INSTANCE = new Names();

        @NotNull
        public final String nameOf(int state) {
            String name;
            switch (state) {
                case 101:
                    name = "Started";
                    break;
                case 102:
                    name = "May_stop";
                    break;
                case 103:
                    name = "Merged";
                    break;
                case 104:
                    name = "Stopped";
                    break;
                // Unknown codes fall back to this label; for example nameOf(105) gives "Not
                // Implemented!", while nameOf(103) gives "Merged".
                default:
                    name = "Not Implemented!";
                    break;
            }
            return name;
        }
    }
}
