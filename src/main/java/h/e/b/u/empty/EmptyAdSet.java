/*
 * Singleton holder whose only method returns an empty read-only set typed as a set of objects.
 */
package h.e.b.u.empty;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class EmptyAdSet {
    @NotNull
    public static final EmptyAdSet instance = new EmptyAdSet();

    @NotNull
    public final Set<Object> emptySet() {
        return SetsKt.emptySet();
    }
}
