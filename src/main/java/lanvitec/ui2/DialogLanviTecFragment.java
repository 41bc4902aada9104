/*
 * Shows a DialogCampaign as an AlertDialog built from the campaign's title, message and button
 * texts. The positive button goes through trackImpression, and the negative button uses the shared
 * DismissClickListener. The dialog's show listener reports the impression through showCampaign,
 * and its dismiss listener calls onCampaignClosed. The fragment cannot be cancelled, so the
 * buttons are the only way the dialog ends.
 */
package lanvitec.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.lorrafen.lanvitec.model.DialogCampaign;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogLanviTecFragment extends LanviTecBaseFragment<DialogCampaign> {
    public HashMap dialogViewCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the same setCancelable(false) call that RewardedFragment makes.
        this.setCancelable(false);
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = this.getContext();
        if (context == null) {
            // Without a context it calls dismissAllowingStateLoss() and falls back to the base dialog.
            this.dismissAllowingStateLoss();
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            return dialog;
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
            builder.setTitle(this.getCampaign().getTitle());
            builder.setMessage(this.getCampaign().getMessage());
            builder.setPositiveButton(this.getCampaign().getPositiveButtonText(), (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // The positive button goes through trackImpression, so it reports onClick once
                    // and then calls dismiss().
                    trackImpression();
                }
            }));
            // The negative button only dismisses; it does not call trackImpression, so no click is
            // reported.
            builder.setNegativeButton(this.getCampaign().getNegativeButtonText(), (DialogInterface.OnClickListener) DismissClickListener.INSTANCE);

            Dialog dialog = builder.create();

            dialog.setOnDismissListener((DialogInterface.OnDismissListener) (new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    onCampaignClosed();
                }
            }));
            dialog.setOnShowListener((DialogInterface.OnShowListener) (new DialogInterface.OnShowListener() {
                @Override
                public final void onShow(DialogInterface dialogInterface) {
                    // savedInstanceState is the bundle captured from onCreateDialog, so a dialog
                    // re-shown after a configuration change does not report the impression again.
                    showCampaign(savedInstanceState);
                }
            }));
            dialog.show();
            return dialog;
        }
    }

    /**
     * As an override, this is also the version reached by the _$_clearFindViewByIdCache call that
     * the base onDestroyView makes.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.dialogViewCache != null) {
            this.dialogViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
}
