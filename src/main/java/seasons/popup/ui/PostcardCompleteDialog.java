/*
 * Dialog fragment that shows the postcard season result, with its badge and a title chosen by
 * season progress. onCreate builds a RewardManager for the event and picks the popup type from
 * whether the season is complete. onCreateDialog and onDismiss read both fields, so they depend on
 * onCreate having run first. onCreateDialog fills the layout and logs the open event, and
 * onDismiss logs the close event. The nested Factory creates instances with the event id and
 * placement stored in their arguments.
 */
package seasons.popup.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lorrafen.sudoku.R;
import app.theme.ThemeAttrs;
import app.binding.FragmentPostcardCompleteBinding;
import app.level.config.SeasonConfig;
import app.promo.abtest.LiveOpsSegments;
import app.config2.EventPopup;
import app.ui.util.BundleKt;
import seasons.event.tracking.PopupAction;
import seasons.event.tracking.PopupPlacement;
import seasons.event.tracking.PopupType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Pop-up window of the postcard season.
 *
 * The text depends on the player's progress in this season:
 *      *the season is complete;
 *      *the season is not complete yet.
 *
 * The badge of this season is also shown in this window.
 */
public final class PostcardCompleteDialog extends EventPopup {

    public PopupType popupType;
    public RewardManager rewardManager;
    public static final Factory factory = new Factory();

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Context context = requireContext();
        rewardManager = new RewardManager(context, getEventId());
        // A complete season maps to TIME_OVER and an incomplete one to NEXT_TIME; no other type is
        // set here.
        popupType = rewardManager.isSeasonComplete()
                ? PopupType.TIME_OVER
                : PopupType.NEXT_TIME;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Every dismissal that reaches this method is logged with the OK action, whether it came
        // from the button or from elsewhere.
        getLiveopsLogger().trackPopupClose(popupType, PopupAction.OK);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Context context = requireContext();

        FragmentPostcardCompleteBinding binding = FragmentPostcardCompleteBinding.inflate(LayoutInflater.from(context));
        SeasonConfig seasonConfig = getEventWrapper().getPageSet();
        // A missing page set clears the image instead of failing.
        binding.icon.setImageDrawable(seasonConfig != null ? seasonConfig.getBadgeDrawable() : null);

        // Completion is checked again here rather than reusing popupType. For an incomplete
        // season, the LiveOpsSegments variant check chooses between the two "next time" strings.
        binding.title.setText(rewardManager.isSeasonComplete()
                ? R.string.postcard_season_finished
                : LiveOpsSegments.isVariant16(context, getEventId()) ? R.string.postcard_next_variant : R.string.postcard_next_time
        );
        // The button only dismisses the dialog, so its click ends in onDismiss and the close is
        // logged there.
        binding.button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View it)
            {
                dismiss();
            }
        });

        int themeId = ThemeAttrs.getThemeResourceId(context, R.attr.dialogTheme);
        AlertDialog dialog =
                new AlertDialog.Builder(requireActivity(), themeId)
                        .setView(binding.getRoot())
                        .create();

        // The open event is always logged with COMING_SOON_BANNER as its placement, and the
        // placement argument set by the Factory is not read here.
        getLiveopsLogger().trackPopupOpen(popupType, PopupPlacement.COMING_SOON_BANNER);
        return dialog;
    }


    /**
     * Keeps the argument keys in one place; the placement is stored through putEnum rather than as
     * a plain string.
     */
    public final static class Factory {

        @NotNull
        public final DialogFragment newInstance(int eventId, @NotNull PopupPlacement placement) {
            Bundle args = new Bundle();
            args.putInt("seasons.popup.event.id", eventId);
            BundleKt.putEnum(args, "seasons.popup.placement", placement);

            PostcardCompleteDialog result = new PostcardCompleteDialog();
            result.setArguments(args);
            return result;
        }

    }
}
