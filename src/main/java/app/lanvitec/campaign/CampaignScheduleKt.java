/*
 * Computes a campaign's show sessions from its start session and interval: shows fall on start,
 * start+interval and so on, and a start or interval of zero or less means never.
 */
package app.lanvitec.campaign;

import com.lorrafen.lanvitec.model.Campaign;

import org.jetbrains.annotations.NotNull;

public final class CampaignScheduleKt {
    public static final boolean canBeShown(@NotNull Campaign campaign, int session) {
        if (campaign.getInterval() > 0 && campaign.getStart() > 0) {
            if (session < campaign.getStart()) {
                return false;
            }
            return (session - campaign.getStart()) % campaign.getInterval() == 0;
        }
        return false;
    }

    public static final int getNextShowSession(@NotNull Campaign campaign, int session) {
        if (campaign.getInterval() > 0 && campaign.getStart() > 0 && session > 0) {
            if (session < campaign.getStart()) {
                return campaign.getStart();
            }
            // Gives the next show strictly after the given session. Start 3, interval 2, session 5
            // gives (2/2+1)=2 and 3+4=7; session 6 also gives 7.
            int intervalCount = (session - campaign.getStart()) / campaign.getInterval() + 1;
            return campaign.getStart() + intervalCount * campaign.getInterval();
        }
        return -1;
    }
}
