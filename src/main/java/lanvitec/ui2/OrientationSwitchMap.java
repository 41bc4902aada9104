package lanvitec.ui2;

import app.lib.lanvitec.config.campaign.display.DisplayConfig.CampaignOrientation;

/**
 * Maps each CampaignOrientation ordinal to switch case 1 to 3. Ordinals not listed stay 0.
 */
public final class OrientationSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CampaignOrientation.values().length];
        mapping[CampaignOrientation.PORTRAIT.ordinal()] = 1;
        mapping[CampaignOrientation.LANDSCAPE.ordinal()] = 2;
        mapping[CampaignOrientation.UNKNOWN.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }
}
