/*
 * Turns the accumulated online seconds into once-only AppsFlyer events "time_level_N", one for
 * each minute threshold crossed during the latest save interval.
 */
package com.game.analytics;

import android.content.Context;

import com.game.common.GameTimeAgent;
import com.game.common.GameTimeCallback;

public class GameOnLineTime {

    // 在线时长档位（分钟）
    private int[] timeLevel = {
            1,5,10,20,30,
            40,60,120,300,600,

            900,1200,1500,2400,3000,

            3600,4200,5400,7800,9000,
            12000,15000,18000,21000,24000,

            27000,30000,
    };

    public void addOnlineTimeCallback(Context ctx) {
        GameTimeAgent.instance().addTimeCallbck(new GameTimeCallback() {
            @Override
            public void onLiveTimeSave(Long liveTimS, int DTIME) {
                for (int i = 0; i < timeLevel.length; i++) {
                    double minTimeS = timeLevel[i]*60;
                    // The window is (liveTimS - DTIME, liveTimS], where DTIME is the seconds just
                    // added. For example, a save at 310 s with 20 s added covers 290–310, which
                    // contains the 5-minute (300 s) level and fires "time_level_2".
                    if (minTimeS > liveTimS - DTIME && minTimeS <= liveTimS) {
                        AppsflyerHelper.onEventOnlyOnce(ctx, "time_level_"+(i+1));
                    }
                }
            }
        });
    }
}
