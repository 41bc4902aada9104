/*
 * Receives the A/B group that AbTestWaterfallController decides to report.
 */
package app.abtest.waterfall;

import org.jetbrains.annotations.NotNull;

public interface GroupSender {

    void send(@NotNull String group);

}
