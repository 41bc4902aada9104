package seasons.event.tracking;

import org.jetbrains.annotations.NotNull;

/**
 * Season completion type.
 * Use the "reason" parameter and the values below to send the reason that applies to current map.
 */
public enum SeasonEndReason {

    /** This key is used if the player has completed the last level of the map. */
    WIN("win"),

    /** This key is used if the season ended before the player completed the last level. */
    TIME("time");

    /**
     * The string sent as the "reason" value of the finish event; trackEventFinish passes it
     * unchanged.
     */
    @NotNull private final String tag;

    SeasonEndReason(String tag) {
        this.tag = tag;
    }

    @NotNull
    public final String getTag() {
        return tag;
    }
}
