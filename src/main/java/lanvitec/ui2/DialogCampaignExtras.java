/*
 * Function1 object that holds one Campaign and, when invoked on an Intent, puts that campaign into
 * it. LanviTecActivity.Launcher uses it for a DialogCampaign before it starts
 * DialogLanviTecActivity.
 */
package lanvitec.ui2;

import android.content.Intent;

import com.lorrafen.lanvitec.model.Campaign;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Writes the campaign into an Intent under "KEY_CAMPAIGN", the extra LanviTecActivity.onCreate
 * reads back.
 */
public final class DialogCampaignExtras extends Lambda implements kotlin.jvm.functions.Function1
{
    public final void putCampaignExtra(@NotNull Intent $receiver) {
        $receiver.putExtra("KEY_CAMPAIGN", this.campaign);
    }

    /**
     * The argument is cast to Intent, so anything else throws ClassCastException. Unit.INSTANCE is
     * the Kotlin no-value result that Function1 expects.
     */
    @Override
    public Object invoke(Object p1) {
        putCampaignExtra((Intent)p1);
        return Unit.INSTANCE;
    }

    public DialogCampaignExtras(Campaign campaign) {
        super(1);
        this.campaign = campaign;
    }

    public final Campaign campaign;
}
