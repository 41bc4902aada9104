/*
 * Orders rewarded campaigns before non-rewarded ones. Campaigns of the same kind compare equal, so
 * a stable sort keeps their order.
 */
package app.lanvitec.cache;

import app.lanvitec.model.BaseCampaign;

import java.util.Comparator;

public final class RewardedFirstComparator implements Comparator<BaseCampaign> {
    public static final RewardedFirstComparator INSTANCE = new RewardedFirstComparator();

    @Override
    public final int compare(BaseCampaign c1, BaseCampaign c2) {
        return c1.isRewarded() == c2.isRewarded() ? 0 : c1.isRewarded() ? -1 : 1;
    }
}
