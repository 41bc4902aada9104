/*
 * Shows a dialog announcing an upcoming seasonal event and logs when it opens and closes.
 * Companion.show packs the event id and placement into the fragment arguments. EventPopup's
 * onCreate reads those arguments to build the event wrapper, logger and banner info.
 * onCreateDialog then fills the inflated layout from that state, so it relies on onCreate having
 * run first, which the fragment lifecycle provides. onDismiss logs the close with an OK action.
 */
package app.config2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lorrafen.sudoku.R;
import app.gui.binding.ComingSoonPopupBinding;
import seasons.event.tracking.PopupAction;
import seasons.event.tracking.PopupPlacement;
import seasons.event.tracking.PopupType;
import app.theme.ThemeAttrs;
import app.ui.util.BundleKt;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The "Coming Soon" popup.
 */
public final class ComingSoonPopup extends EventPopup {
	public static final Companion Companion;
	public HashMap cache2;

	@Override
	public void onDismiss(@NotNull DialogInterface dialog) {
		super.onDismiss(dialog);
		// Logged on every dismiss, whether it comes from the close button or from any other path,
		// and always with the OK action.
		getLiveopsLogger().trackPopupClose(PopupType.COMING_SOON, PopupAction.OK);
	}

	@Override
	@NotNull
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		Context context = requireContext();
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		ComingSoonPopupBinding binding = ComingSoonPopupBinding.inflate(layoutInflater);
		// Adding the event view as a lifecycle observer lets it receive this fragment's lifecycle
		// events.
		getLifecycle().addObserver(binding.seasonalEventView);
		binding.seasonalEventView.setSeasonalEvent(getEventWrapper().getEvent());
		binding.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				ComingSoonPopup.this.dismiss();
			}
		});
		TextView textView = binding.eventName;
		textView.setText(getEventWrapper().getTitle());
		TextView textView2 = binding.eventDescription;
		textView2.setText(getSeasonInfoExtra().getComingSoonDescription());
		ViewGroup viewGroup = binding.cardContent;
		viewGroup.setBackground(getSeasonInfoExtra().getBannerBg());
		binding.eventImage.setImageDrawable(getEventWrapper().getBackground());
		View view = binding.getRoot();
		// The dialog theme is resolved from the popupDialogTheme attribute of the current
		// context's theme.
		int themeId = ThemeAttrs.getThemeResourceId(context, R.attr.popupDialogTheme);
		AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), themeId);
		builder.setView(view);
		AlertDialog dialog = builder.create();
		// The open is logged when the dialog is built, with the placement read from the arguments,
		// which is NOT_SPECIFIED when none was given.
		getLiveopsLogger().trackPopupOpen(PopupType.COMING_SOON, getPlacement());
		return dialog;
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		HashMap cache2 = this.cache2;
		if (cache2 != null) {
			cache2.clear();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		_$_clearFindViewByIdCache();
	}

	static {
		Companion = new Companion(null);
	}

	public static final class Companion {
		public Companion() {
		}

		public final void show(int eventId, @NotNull FragmentManager fragmentManager, @NotNull PopupPlacement placement) {
			ComingSoonPopup popup = new ComingSoonPopup();
			Bundle args = new Bundle();
			args.putInt("seasons.popup.event.id", eventId);
			BundleKt.putEnum(args, "seasons.popup.placement", placement);
			popup.setArguments(args);
			popup.show(fragmentManager, "coming_soon_popup");
		}

		/**
		 * Default-argument bridge: bit 4 of mask marks placement as omitted and substitutes
		 * COMING_SOON_BANNER. For example, mask 4 discards the passed popupPlacement, while mask 0
		 * keeps it.
		 */
		public static void show$default(Companion companion, int eventId, FragmentManager fragmentManager, PopupPlacement popupPlacement, int mask, Object obj) {
			if ((mask & 4) != 0) {
				popupPlacement = PopupPlacement.COMING_SOON_BANNER;
			}
			companion.show(eventId, fragmentManager, popupPlacement);
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
