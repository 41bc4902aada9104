/*
 * Formats a user group number for log lines as a group name followed by the number, for example 2
 * gives "mediumGroup (2)"; any group outside 1 to 4, such as the unset value -1, gives
 * "unknownGroup (-1)".
 */
package app.event.progress;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;

public final class UserGroupFormatter {
    @NotNull
    public static final String groupName(int group) {
        String title;
        switch (group) {
            case 1:
                title = "easy";
                break;
            case 2:
                title = "medium";
                break;
            case 3:
                title = "hard";
                break;
            case 4:
                title = "expert";
                break;
            default:
                title = "unknown";
        }
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Locale locale = Locale.US;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
        // Locale.US makes the number print with ASCII digits whatever the device locale is.
        String format = String.format(locale, "%sGroup (%d)", Arrays.copyOf(new Object[]{title, group}, 2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        return format;
    }
}
