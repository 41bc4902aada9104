/*
 * Mutable holder for A/B tests keyed by test key. It starts as an empty map, and setAbTests
 * replaces the whole map.
 */
package app.abtest.model;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AbTestConfigImpl implements AbTestConfig {
    @NotNull
    public Map<String, ? extends AbTest> abTests;

    @NotNull
    public Map<String, AbTest> getAbTests() {
        // Returns the stored map instance itself, cast to the interface's value type, so callers
        // see the same object the setter received.
        return (Map)this.abTests;
    }

    public void setAbTests(@NotNull Map<String, ? extends AbTest> abTests) {
        Intrinsics.checkNotNullParameter(abTests, "<set-?>");
        this.abTests = abTests;
    }

    @NotNull
    public String toString() {
        return "AbTestConfigImpl(abTests=" + this.getAbTests() + ")";
    }

    public AbTestConfigImpl() {
        this.abTests = MapsKt.emptyMap();
    }
}
