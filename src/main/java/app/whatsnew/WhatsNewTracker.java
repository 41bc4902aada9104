/*
 * Callbacks for showing, pressing and closing a What's New item, keyed by its id.
 */
package app.whatsnew;

import org.jetbrains.annotations.NotNull;

public interface WhatsNewTracker {
    void trackClose(@NotNull String id);

    void trackPress(@NotNull String id);

    void trackShow(@NotNull String id);
}
