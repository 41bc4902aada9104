/*
 * Stores the last seen group and the scheduled session id, where the controller treats 0 as
 * nothing scheduled.
 */
package app.abtest.waterfall;

import org.jetbrains.annotations.NotNull;

public interface WaterfallSettings {

    void setGroup(@NotNull String group);

    void setScheduledSession(int scheduledSession);

    int getScheduledSession();

    @NotNull
    String getGroup();

}
