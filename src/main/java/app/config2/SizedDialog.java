/*
 * DialogFragment base that sets its dialog's width on every resume. The width is the configured dp
 * value converted to pixels and capped at the screen's shorter side, and the height wraps its
 * content.
 */
package app.config2;

import android.app.Dialog;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public abstract class SizedDialog extends DialogFragment {
	public final float widthDp;
	public HashMap cache;

	@Override
	public void onResume() {
		super.onResume();
		Resources resources = getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		Dialog dialog = this.getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				// For example, 320 dp at density 3 gives 960 px, and on a 720 by 1280 screen the
				// cap reduces it to 720.
				int newWidth = (int) (widthDp * metrics.density);
				// Never wider than the shorter side of the screen.
				int maxWidth;
				if (metrics.widthPixels < metrics.heightPixels) {
					maxWidth = metrics.widthPixels;
				} else {
					maxWidth = metrics.heightPixels;
				}
				// -2 is WRAP_CONTENT for the height.
				window.setLayout(Math.min(newWidth, maxWidth), -2);
			}
		}

	}

	public SizedDialog(float widthDp) {
		this.widthDp = widthDp;
	}

	public SizedDialog(float widthDp, int mask, DefaultConstructorMarker marker) {
		// Bit 1 of mask selects the 320 dp default width in place of the given one.
		this((mask & 1) != 0 ? 320.0F : widthDp);
	}

	public SizedDialog() {
		this(0.0F, 1, (DefaultConstructorMarker) null);
	}

	public void _$_clearFindViewByIdCache() {
		HashMap cache = this.cache;
		if (cache != null) {
			cache.clear();
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this._$_clearFindViewByIdCache();
	}
}
