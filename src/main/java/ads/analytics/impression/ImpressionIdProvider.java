/*
 * Contract for reading the current impression id and replacing it.
 */
package ads.analytics.impression;

import app.ads.model.Identifiable;

import org.jetbrains.annotations.NotNull;

public interface ImpressionIdProvider {

    void regenerate();

    @NotNull
    Identifiable getId();
}
