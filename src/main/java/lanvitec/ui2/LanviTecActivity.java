/*
 * Hosts a campaign's dialog fragment. Launcher.start picks the concrete activity by campaign type
 * and passes the campaign as the KEY_CAMPAIGN extra. onCreate reads it back, finds or creates the
 * matching LanviTecBaseFragment, gives it the controller from LanviTec and shows it under
 * TAG_DIALOG. The activity finishes at once when the extra is missing; otherwise the fragment's
 * close handling finishes it.
 */
package lanvitec.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorrafen.lanvitec.model.Campaign;
import com.lorrafen.lanvitec.model.DialogCampaign;
import com.lorrafen.lanvitec.model.HtmlCampaign;
import com.lorrafen.lanvitec.ui.DialogLanviTecActivity;
import com.lorrafen.lanvitec.ui.HtmlLanviTecActivity;

import lanvitec.ui.LanviTec;
import sdk.core.crosspromo.log.CrossPromoLogs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LanviTecActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Set only when onCreate finds the extra; it stays null when the activity finishes early.
     */
    public Campaign campaign;
    @NotNull
    public static final Launcher Companion = new Launcher(null);

    /**
     * HtmlCampaign gets HtmlLanviTecFragment, DialogCampaign gets DialogLanviTecFragment, and any
     * other type throws IllegalArgumentException before a fragment is returned.
     */
    public final LanviTecBaseFragment<? extends Campaign> createFragment(Campaign campaign) {
        LanviTecBaseFragment fragment;
        if (campaign instanceof HtmlCampaign) {
            fragment = new HtmlLanviTecFragment();
        } else {
            if (!(campaign instanceof DialogCampaign)) {
                throw new IllegalArgumentException("Unknown campaign");
            }

            fragment = new DialogLanviTecFragment();
        }

        fragment.setArguments(LanviTecBaseFragment.Companion.createArguments(campaign));
        return fragment;
    }

    /**
     * After recreation the fragment manager brings back the fragment under TAG_DIALOG, so that
     * fragment is reused instead of a second one being added. A fragment of another type under
     * that tag counts as absent.
     */
    public final LanviTecBaseFragment<? extends Campaign> findOrCreateFragment(Campaign campaign) {
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("TAG_DIALOG");
        LanviTecBaseFragment existing = (LanviTecBaseFragment) (fragment instanceof LanviTecBaseFragment ? fragment : null);
        return existing == null ? this.createFragment(campaign) : existing;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Campaign parcelableExtra = (Campaign) this.getIntent().getParcelableExtra("KEY_CAMPAIGN");
        if (parcelableExtra == null) {
            CrossPromoLogs.logger.error("Can't show LanviTec, campaign is null");
            this.finish();
        } else {

            this.campaign = parcelableExtra;
            LanviTecBaseFragment fragmentToShow = this.findOrCreateFragment(parcelableExtra);
            // This runs on every onCreate, including for a restored fragment, because
            // presentationApi is a plain field that is not kept in the fragment's saved state.
            fragmentToShow.setPresentationApi(LanviTec.companion.getInstance().getController());
            // A recreated activity already has the restored dialog fragment.
            if (savedInstanceState == null) {
                fragmentToShow.show(this.getSupportFragmentManager(), "TAG_DIALOG");
            }

        }
    }

    /**
     * Static entry point, reached as LanviTecActivity.Companion.
     */
    public static final class Launcher {
        public Launcher() {
        }

        public final void start(@NotNull Context context, @NotNull Campaign campaign) {
            int sdk = Build.VERSION.SDK_INT;
            // DialogCampaign opens DialogLanviTecActivity; every other campaign type opens
            // HtmlLanviTecActivity.
            if (campaign instanceof DialogCampaign) {
                Function1 extras = new DialogCampaignExtras(campaign);
                Intent intent = new Intent(context, DialogLanviTecActivity.class);
                extras.invoke(intent);
                // Both branches start the same intent; from API 16 the overload taking a null
                // options Bundle is used.
                if (sdk >= 16) {
                    context.startActivity(intent, null);
                } else {
                    context.startActivity(intent);
                }
            } else {
                Function1 extras = new HtmlCampaignExtras(campaign);
                Intent intent = new Intent(context, HtmlLanviTecActivity.class);
                extras.invoke(intent);
                if (sdk >= 16) {
                    context.startActivity(intent, null);
                } else {
                    context.startActivity(intent);
                }

            }
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
