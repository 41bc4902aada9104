package app.abtest.model;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Defines AbTest configs
 * abTests - tests by key
 **/
public interface AbTestConfig {
    /**
     * AbTestConfigImpl starts from a0.d() until setAbTests replaces the map.
     */
    @NotNull
    Map<String, AbTest> getAbTests();
}
