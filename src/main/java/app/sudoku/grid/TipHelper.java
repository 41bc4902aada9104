/*
 * Reports tip analytics: an event naming the shown tip type, and a first-input statistic that is
 * recorded only when both given flags are true.
 */
package app.sudoku.grid;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import app.analytics2.FirstInputStats;
import app.level.config.InputTipType;

import analytics.event.Event;

public final class TipHelper {
    public static void recordTipType(InputTipType tipType) {
        // The parameter value is the enum constant's name.
        AnalyticsEvent.g_tip_showed.send(params -> (Event.EventBuilder) params.put(AnalyticsParam.tipType, tipType.name()));
    }

    public static void showTipIfBoth(boolean usedTip, boolean showTip) {
        if (usedTip && showTip) {
            FirstInputStats.trackFirstKeyUsedThreeTimes();
        }
    }
}
