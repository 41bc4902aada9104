/*
 * Rate prompt shown as a DialogFragment whose layout id comes from the arguments. onCreateView
 * inflates that layout, wires the cancel and OK buttons, and replaces the texts from the rate
 * configuration when AdsManager provides one. onDismiss reports a later choice to the rate storage
 * unless notifyOnDismiss has been cleared. onCreate and onCreateView set the flag back to true.
 * The OK tap clears it before dismissing, and onDestroyView clears it so that a teardown does not
 * count as a choice.
 */
package app.season.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorrafen.sudoku.R;
import ads.manager2.AdsManager;
import ads.manager2.CustomRateManager;
import app.ui.util2.ViewUtils;
import app.rate.config.RateTexts;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InfoDialog extends DialogFragment {
    public HashMap cache;
    // Cleared when the user picks the rate button, so the dismiss is not reported as "later".
    public boolean notifyOnDismiss = true;

    /**
     * Static setter that the OK listener uses to clear the flag from inside its anonymous class.
     */
    public static final void setNotifyOnDismiss(InfoDialog dialog, boolean notifyOnDismiss) {
        dialog.notifyOnDismiss = notifyOnDismiss;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.notifyOnDismiss = true;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View layout = null;
        // Reset on each view creation, because onDestroyView for a previous view cleared it.
        this.notifyOnDismiss = true;
        Bundle arguments = getArguments();
        // Without arguments no layout is inflated and null is returned, so the fragment has no
        // view.
        if (arguments != null) {
            layout = inflater.inflate(arguments.getInt("dlg_layout_id"), container, false);
            // The OK label gets the rate icon on its left only when the view with that id is a
            // TextView; any other view type is skipped.
            View okTextView = layout.findViewById(R.id.dialog_ok_text);
            TextView okText = (okTextView instanceof TextView) ? (TextView) okTextView : null;
            if (okText != null) {
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_rate);
                if (drawable != null) {
                    okText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            }
            // Cancel uses a plain dismiss with the flag still set, so onDismiss reports it as
            // later.
            View cancelButton = layout.findViewById(R.id.dialog_cancel);
            if (cancelButton != null) {
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        InfoDialog.this.dismiss();
                    }
                });
            }
            View okButton = layout.findViewById(R.id.dialog_ok);
            if (okButton != null) {
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Cleared before dismiss() and before the rate callback, so any onDismiss that
                        // follows skips onLaterClicked for this tap.
                        InfoDialog.setNotifyOnDismiss(InfoDialog.this, false);
                        InfoDialog.this.dismiss();
                        // If AdsManager or its storage is null, the rate callback is skipped,
                        // though the dialog has already been dismissed.
                        AdsManager instance = AdsManager.getInstance();
                        if (instance != null) {
                            CustomRateManager storage = instance.getStorage();
                            if (storage != null) {
                                storage.onRateClicked(InfoDialog.this.getContext());
                            }
                        }
                    }
                });
            }
            // Texts are replaced only when a rate config is available; otherwise the layout's own
            // texts stay.
            AdsManager instance = AdsManager.getInstance();
            if (instance != null) {
                CustomRateManager storage = instance.getStorage();
                if (storage != null) {
                    RateTexts config = storage.getConfig();
                    if (config != null) {
                        ViewUtils.setTextById(layout, R.id.dialog_title, config.getTitle());
                        ViewUtils.setTextById(layout, R.id.dialog_message, config.getMessage());
                        ViewUtils.setTextById(layout, R.id.dialog_ok_text, config.getOkText());
                        ViewUtils.setTextById(layout, R.id.dialog_cancel, config.getCancelText());
                    }
                }
            }
        }
        return layout;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        // Any dismiss not preceded by the OK tap or by view teardown is reported as later.
        if (this.notifyOnDismiss) {
            AdsManager instance = AdsManager.getInstance();
            if (instance != null) {
                CustomRateManager storage = instance.getStorage();
                if (storage != null) {
                    storage.onLaterClicked();
                }
            }
        }
        super.onDismiss(dialog);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Tearing down the view dismisses the dialog without a user choice.
        this.notifyOnDismiss = false;
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
