package seasons.event.tracking;

import org.jetbrains.annotations.NotNull;

/**
 * A key for the parameter *type*. It identifies the pop-up season type.
 */
public enum PopupType {

    COMING_SOON("g_event_coming_soon"),

    WIN("g_event_win"),

    TIME_OVER("g_event_time_over"),

    NEXT_TIME("g_event_next_time");

    /**
     * Sent as the "type" parameter of both the popup-open and the popup-close events.
     */
    @NotNull private final String tag;

    PopupType(String tag) {
        this.tag = tag;
    }

    @NotNull
    public final String getTag() {
        return tag;
    }
}
