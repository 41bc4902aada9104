/*
 * Adapts one campaign DTO to a domain campaign for SequencesKt.mapNotNull: it calls mapCampaign on
 * DefaultConfigMapper.DEFAULT with the rewarded flag fixed at construction, and a null result
 * drops that DTO.
 */
package app.lanvitec.config;

import app.lanvitec.config.dto.CampaignDto;

import com.lorrafen.lanvitec.model.Campaign;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CampaignMapFunction extends Lambda<Campaign> implements Function1<CampaignDto, Campaign> {
    public final boolean rewarded;

    public CampaignMapFunction(boolean rewarded) {
        super(1);
        this.rewarded = rewarded;
    }

    @Override
    @Nullable
    public final Campaign invoke(@NotNull CampaignDto campaignDto) {
        return DefaultConfigMapper.mapCampaignStatic(DefaultConfigMapper.DEFAULT, campaignDto, rewarded);
    }
}
