/*
 * Shows a dialog telling the user they have completed the postcard event. It has the season's map
 * image as its banner and one button that closes it. Companion.show passes only the event id, so
 * EventPopup's onCreate leaves the placement at NOT_SPECIFIED and fills the event wrapper used
 * here. onCreateDialog reads the page set from that wrapper and picks one of two texts through a
 * segment check on the event id.
 */
package app.config2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lorrafen.sudoku.R;
import app.level.config.SeasonConfig;
import app.gui.binding.PostcardBannerBinding;
import app.promo.abtest.LiveOpsSegments;
import app.theme.ThemeAttrs;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Informs user he's completed the season.
 */
public final class PostcardCompletedDialog extends EventPopup {
	/**
	 * Created in the static initializer, so callers reach show through
	 * PostcardCompletedDialog.Companion without an instance.
	 */
	public static final PostcardCompletedDialog.Companion Companion = new PostcardCompletedDialog.Companion((DefaultConstructorMarker) null);
	public HashMap cache3;

	@Override
	public void _$_clearFindViewByIdCache() {
		HashMap cache3 = this.cache3;
		if (cache3 != null) {
			cache3.clear();
		}
	}

	@Override
	@NotNull
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		Context context = requireContext();
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		PostcardBannerBinding binding = PostcardBannerBinding.inflate(layoutInflater);
		ImageView bannerImage = binding.bannerImage;
		SeasonConfig pageSet = this.getEventWrapper().getPageSet();
		// A missing page set leaves the banner image empty rather than failing.
		Drawable drawable = pageSet != null ? pageSet.getMapDrawable() : null;
		bannerImage.setImageDrawable(drawable);
		TextView bannerText = binding.bannerText;
		// isVariant16 selects the alternate completion text for this event id; otherwise the
		// standard text is shown.
		bannerText.setText(LiveOpsSegments.isVariant16(context, this.getEventId()) ? R.string.postcard_completed_alt : R.string.postcard_completed);
		View view = binding.getRoot();
		int themeId = ThemeAttrs.getThemeResourceId(context, R.attr.popupDialogTheme);
		AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), themeId);
		builder.setView(view);
		// The positive button uses the shared DismissListener, so OK simply closes the dialog.
		builder.setPositiveButton(R.string.postcard_completed_ok, DismissListener.INSTANCE);
		AlertDialog dialog = builder.create();
		return dialog;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this._$_clearFindViewByIdCache();
	}

	public static final class Companion {
		public final void show(int eventId, @NotNull FragmentManager fragmentManager) {
			PostcardCompletedDialog popup = new PostcardCompletedDialog();
			Bundle args = new Bundle();
			args.putInt("seasons.popup.event.id", eventId);
			popup.setArguments(args);
			popup.show(fragmentManager, "postcard_completed_popup");
		}

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
