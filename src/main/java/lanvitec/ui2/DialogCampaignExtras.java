package lanvitec.ui2;

import android.content.Intent;

import com.lorrafen.lanvitec.model.Campaign;

import k.r;
import k.x.d.l_2;

import org.jetbrains.annotations.NotNull;

/**
 * Writes the campaign into an Intent under "KEY_CAMPAIGN", the extra LanviTecActivity.onCreate
 * reads back.
 */
public final class DialogCampaignExtras extends l_2 implements k.x.c.l_2
{
    public final void putCampaignExtra(@NotNull Intent $receiver) {
        $receiver.putExtra("KEY_CAMPAIGN", this.campaign);
    }

    @Override
    public Object invoke(Object p1) {
        putCampaignExtra((Intent)p1);
        return r.a;
    }

    public DialogCampaignExtras(Campaign campaign) {
        super(1);
        this.campaign = campaign;
    }

    public final Campaign campaign;
}
