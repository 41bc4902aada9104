/*
 * Groups two hint count providers, one for standard games and one for Dc games; HintsConfigDefault
 * only holds a shared INSTANCE.
 */
package app.config.external;

import org.jetbrains.annotations.NotNull;

public interface HintsConfig {

    @NotNull
    HintsCountProvider getStandardHints();

    @NotNull
    HintsCountProvider getDcHints();

    public static final class HintsConfigDefault {

        public static final HintsConfigDefault INSTANCE = new HintsConfigDefault();

    }
}
