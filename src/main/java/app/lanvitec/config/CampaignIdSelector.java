/*
 * Stateless one-argument function returning a campaign's id, used through INSTANCE as the key for
 * SequencesKt.distinctBy in mapCampaigns, so later campaigns repeating an id are dropped.
 */
package app.lanvitec.config;

import com.lorrafen.lanvitec.model.Campaign;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CampaignIdSelector extends Lambda<String> implements Function1<Campaign, String> {
    public static final CampaignIdSelector INSTANCE = new CampaignIdSelector();

    public CampaignIdSelector() {
        super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull Campaign campaign) {
        return campaign.getId();
    }
}
