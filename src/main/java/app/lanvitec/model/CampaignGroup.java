package app.lanvitec.model;

import com.lorrafen.lanvitec.model.Campaign;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The campaigns of one kind (main or rewarded) in the order the providers try them. With shuffle
 * on, that order is shuffled once, when the group is built from a config update.
 */
public final class CampaignGroup {
    public final boolean shuffle;
    @NotNull
    public final List<Campaign> campaigns;

    public CampaignGroup(boolean shuffle, @NotNull List<? extends Campaign> campaigns) {
        this.shuffle = shuffle;
        this.campaigns = shuffle ? CollectionsKt.shuffled(campaigns) : (List<Campaign>) campaigns;
    }

    public final boolean getShuffle() {
        return shuffle;
    }

    @NotNull
    public final List<Campaign> getCampaigns() {
        return campaigns;
    }

    /**
     * A group without campaigns is off: no campaign is offered or cached from it.
     */
    public final boolean isEnabled() {
        return !campaigns.isEmpty();
    }

    public final boolean hasCampaigns() {
        return !campaigns.isEmpty();
    }

    /**
     * The campaign with this id, or null when the group has none.
     */
    @Nullable
    public final Campaign get(@NotNull String id) {
        for (Campaign campaign : campaigns) {
            if (campaign.getId().equals(id)) {
                return campaign;
            }
        }
        return null;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CampaignGroup)) {
            return false;
        }
        CampaignGroup group = (CampaignGroup) other;
        return shuffle == group.shuffle && Objects.equals(campaigns, group.campaigns);
    }

    @Override
    public int hashCode() {
        return (shuffle ? 1 : 0) * 31 + campaigns.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "CampaignGroup(shuffle=" + shuffle + ", campaigns=" + campaigns + ")";
    }
}
