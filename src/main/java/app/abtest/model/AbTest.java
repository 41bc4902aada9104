package app.abtest.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Defines an AbTest
 * group - test group name
 * events - server events of the test
 **/
public interface AbTest {
    /**
     * AbTestImpl returns an empty string here when built without a group.
     */
    @NotNull
    String getGroup();

    @NotNull
    List<ServerEvent> getEvents();
}
