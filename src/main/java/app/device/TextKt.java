/*
 * Two identical null-safe tests that a character sequence holds at least one character.
 */
package app.device;

import org.jetbrains.annotations.Nullable;

public final class TextKt {

    public static final boolean isNonEmpty(@Nullable CharSequence $this$isNonEmpty) {
        // Only length counts, so " " is true while null and "" are false.
        return $this$isNonEmpty != null && $this$isNonEmpty.length() > 0;
    }

    public static final boolean isNonEmptyText(@Nullable CharSequence $this$isNonEmptyText) {
        return $this$isNonEmptyText != null && $this$isNonEmptyText.length() > 0;
    }
}
