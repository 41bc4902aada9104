/*
 * Immutable HintsConfig that keeps the two providers given to its constructor and returns them
 * unchanged. It defines no equals or hashCode, so two instances compare by identity, and
 * GameConfig equality depends on that.
 */
package app.config.external;

import org.jetbrains.annotations.NotNull;

public final class HintsConfigImpl implements HintsConfig {
    @NotNull
    public final HintsCountProvider standardHints;
    @NotNull
    public final HintsCountProvider dcHints;

    public HintsConfigImpl(@NotNull HintsCountProvider standardHints, @NotNull HintsCountProvider dcHints) {
        // Both checks throw before assignment, so neither getter can return null.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(standardHints, "standardHints");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dcHints, "dcHints");
        this.standardHints = standardHints;
        this.dcHints = dcHints;
    }

    @Override
    @NotNull
    public HintsCountProvider getStandardHints() {
        return this.standardHints;
    }

    @Override
    @NotNull
    public HintsCountProvider getDcHints() {
        return this.dcHints;
    }
}
