/*
 * The four strings a rate dialog shows: title, message and its two button labels.
 */
package app.rate.config;

import org.jetbrains.annotations.NotNull;

public interface RateTexts {
    @NotNull
    String getTitle();

    @NotNull
    String getMessage();

    @NotNull
    String getOkText();

    @NotNull
    String getCancelText();
}
