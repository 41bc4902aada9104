/*
 * Base DialogFragment for one campaign. onCreate reads the campaign from the arguments that
 * Companion.createArguments builds, and the owner must call setPresentationApi before any callback
 * runs. Showing reports onImpression unless a configuration change is being restored.
 * trackImpression reports onClick once and then dismisses. Dismissal reports onClose and finishes
 * the activity unless the activity is only changing configuration, a flag that onSaveInstanceState
 * stores for both the live fragment and the recreated one.
 */
package lanvitec.ui2;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.lorrafen.lanvitec.model.Campaign;

import lanvitec.ui.LanviTecListener;
import lanvitec.ui.PromoStringIds;
import sdk.core.crosspromo.log.CrossPromoLogs;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LanviTecBaseFragment<CampaignT extends Campaign> extends androidx.fragment.app.DialogFragment
{
    public HashMap viewCache;
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Holds null until setPresentationApi runs, and the callbacks below call it without a null
     * check.
     */
    public LanviTecListener presentationApi;
    public CampaignT campaign;
    /**
     * A plain field, so a recreated fragment starts with it false again.
     */
    public boolean impressionTracked;
    /**
     * Set in onSaveInstanceState. When true, onDismiss skips onCampaignClosed, so a rotation that
     * tears the dialog down neither reports a close nor finishes the activity.
     */
    public boolean changingConfigurations;

    @NotNull
    public final CampaignT getCampaign()
    {
        return this.campaign;
    }

    @NotNull
    public final LanviTecListener getPresentationApi()
    {
        return this.presentationApi;
    }

    /**
     * A null bundle, as on first creation, gives false.
     */
    public final boolean wasChangingConfigurations(@Nullable Bundle savedInstanceState)
    {
        return savedInstanceState != null ? savedInstanceState.getBoolean("isChangingConfigurations", false) : false;
    }


    public final void trackImpression()
    {
        // The flag is set before subscribing, so a second tap while onClick is still pending is
        // ignored. onErrorComplete turns an onClick error into completion, so the dismiss step
        // still runs when reporting fails.
        if (!this.impressionTracked)
        {
            this.impressionTracked = true;
            // Report once, then dismiss on the main thread.
            this.presentationApi.onClick(this.campaign).onErrorComplete().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnComplete(new io.reactivex.functions.Action()
            {
                @Override
                public final void run()
                {
                    // The result comes back later on the main thread, and by then the fragment may
                    // be detached; dismissing is skipped in that case.
                    if (LanviTecBaseFragment.this.isAdded())
                        LanviTecBaseFragment.this.dismissAllowingStateLoss();
                }
            }).subscribe();
        }

    }

    /**
     * Reports onClose first, then finishes the hosting activity. With no activity attached, only
     * the report is made.
     */
    public final void onCampaignClosed()
    {
        this.presentationApi.onClose((Campaign) this.campaign);

        Activity activity = this.getActivity();

        if (activity != null)
            activity.finish();
    }

    public final void showCampaign(@Nullable Bundle savedInstanceState)
    {
        // After a rotation the saved bundle holds isChangingConfigurations true, so the same
        // showing is not counted twice.
        if (wasChangingConfigurations(savedInstanceState))
            return;

        this.presentationApi.onImpression((Campaign) this.campaign);
    }

    public final void setPresentationApi(@NotNull LanviTecListener presentationApi)
    {
        this.presentationApi = presentationApi;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setStyle(0, PromoStringIds.messageId);
        Bundle args = this.getArguments();
        // Without arguments or a campaign, the fragment calls dismiss() and campaign stays null.
        if (args == null)
        {
            CrossPromoLogs.logger.error("Args is empty. Ignore show");
            this.dismiss();
        } else
        {
            // A bundle without the key, such as the one createArguments builds for a null
            // campaign, takes the "Campaign is missing" branch.
            Campaign campaign = (Campaign) this.requireArguments().getParcelable("cross_promo_campaign");
            if (campaign == null)
            {
                CrossPromoLogs.logger.error("Campaign is missing. Ignore show");
                this.dismiss();
                return;
            }

            // This is an unchecked cast, so the caller must pair the campaign with the matching
            // fragment, as LanviTecActivity.createFragment does.
            this.campaign = (CampaignT) campaign;
        }
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog)
    {
        super.onDismiss(dialog);
        if (!this.changingConfigurations)
        {
            this.onCampaignClosed();
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        Activity activity = this.getActivity();
        // Without an activity nothing is stored, so wasChangingConfigurations later reads false
        // for this bundle.
        if (activity != null)
        {
            this.changingConfigurations = activity.isChangingConfigurations();
            outState.putBoolean("isChangingConfigurations", this.changingConfigurations);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // DialogLanviTecFragment also calls showCampaign from its dialog's show listener.
        this.showCampaign(savedInstanceState);
    }

    public void _$_clearFindViewByIdCache()
    {

        if (this.viewCache != null)
        {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView()
    {

        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public static final class Companion
    {
        public Companion()
        {
        }

        @NotNull
        public final Bundle createArguments(@Nullable Campaign campaign)
        {
            // A null campaign gives an empty bundle, which onCreate turns into a logged error and
            // dismiss().
            Bundle args = new Bundle();
            if (campaign != null)
            {
                args.putParcelable("cross_promo_campaign", campaign);
            }

            return args;
        }

        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }
    }
}
