/*
 * Enumerates the four event entry points, each carrying a fixed lowercase string tag that its
 * getter returns.
 */
package app.config2;

import org.jetbrains.annotations.NotNull;

public enum EntryPoint {
    MAP("map"),
    POSTCARD("postcards"),
    UNIVERSAL("universal"),
    TUTORIAL("tutorial");

    @NotNull
    private final String analyticsTag;

    private EntryPoint(String analyticsTag) {
        this.analyticsTag = analyticsTag;
    }

    @NotNull
    public final String getAnalyticsTag() {
        return analyticsTag;
    }
}
