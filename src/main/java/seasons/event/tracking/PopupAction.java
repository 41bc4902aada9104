package seasons.event.tracking;

import org.jetbrains.annotations.NotNull;

/**
 * An action performed with a pop-up season completion window.
 */
public enum PopupAction {

    PLAY("play"),

    CLAIM("claim"),

    CONTINUE("continue"),

    /** The player closes the pop-up window. */
    OK("ok"),

    /**
     * The tag differs from the constant name: it is go_to_the_postcard.
     */
    GO_TO_POSTCARD("go_to_the_postcard");

    @NotNull private final String tag;

    PopupAction(String tag) {
        this.tag = tag;
    }

    @NotNull
    public final String getTag() {
        return tag;
    }
}
