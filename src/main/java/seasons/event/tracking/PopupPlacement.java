/*
 * Lists the placement values whose tags are sent as the "placement" parameter of popup-open
 * analytics events, with NOT_SPECIFIED for calls that have no specific placement.
 */
package seasons.event.tracking;

import org.jetbrains.annotations.NotNull;

/**
 * A value for parameter *placement*.
 */
public enum PopupPlacement {

    NOT_SPECIFIED(""),

    COMING_SOON_BANNER("ge_banner_coming_soon"),

    START_SCREEN("g_startscreen"),

    BANNER_ACTIVE("g_event_banner_active"),

    WIN_SCREEN("g_event_winscreen"),

    GE_SCREEN("ge_screen");

    @NotNull private final String tag;

    PopupPlacement(String tag) {
        this.tag = tag;
    }

    @NotNull
    public final String getTag() {
        return tag;
    }
}
