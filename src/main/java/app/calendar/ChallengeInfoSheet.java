/*
 * Bottom-sheet dialog that shows challenge info under a title built from a date string. A caller
 * calls setTitleFromDate before the sheet is created. onCreate inflates the layout, binds the
 * sheet to it and copies the stored title into the title view. Both dismiss handlers close the
 * sheet.
 */
package app.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorrafen.sudoku.R;
import com.example.sudoku.databinding.DialogChallengeInfoBinding;
import app.ui.util2.ViewUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChallengeInfoSheet extends BottomSheetDialog {
	
	public ChallengeInfoSheet(@NotNull Context context) {
		super(context);
	}
	
	public String title;
	
	/**
	 * Call this before the sheet is shown: onCreate reads the title only once, so later calls
	 * leave the view unchanged.
	 */
	public final void setTitleFromDate(@Nullable String date) {
		StringBuilder titleBuilder = new StringBuilder();
		// The array has 12 entries, indexed 0 to 11, matching the zero-based Calendar.MONTH.
		int[] monthNames = new int[]{R.string.m_jan, R.string.m_feb, R.string.m_mar, R.string.m_apr, R.string.m_may, R.string.m_jun, R.string.m_jul, R.string.m_aug, R.string.m_sep, R.string.m_oct, R.string.m_nov, R.string.m_dec};
		if(date == null) {
			// A null date throws before the builder is used, so any title set earlier is kept.
			throw new NullPointerException();
		}
		
		Calendar cal = DateUtils.parseCalendar(date);
		titleBuilder.append(getContext().getString(R.string.daily_challenge));
		titleBuilder.append(" - ");
		// Field 2 is Calendar.MONTH and field 5 is DAY_OF_MONTH. Month index 2 and day 7 give
		// "<daily challenge> - <m_mar> 7".
		titleBuilder.append(getContext().getString(monthNames[cal.get(2)]));
		titleBuilder.append(" ");
		titleBuilder.append(cal.get(5));
		title = titleBuilder.toString();
	}
	
	public void onDismissClick(@NotNull View view) {
		dismiss();
	}
	
	public void onCancel(@NotNull View view) {
		dismiss();
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		View sheetView = this.getLayoutInflater().inflate(R.layout.dialog_challenge_info, null);
		// The content view is set before super.onCreate runs.
		setContentView(sheetView);
		super.onCreate(savedInstanceState);
		// The binding wraps the view that was already inflated, rather than inflating a second
		// one.
		DialogChallengeInfoBinding binding = DialogChallengeInfoBinding.bind(sheetView);
		binding.setSheet(this);
		String text = this.title;
		// With no title set, the title view keeps the layout's own text.
		if(text != null) {
			TextView titleView = binding.title;
			titleView.setText((CharSequence)text);
		}
	
		// The peek height is set only after the content view is in place.
		ViewUtils.setBottomSheetPeekHeight(sheetView);
	}
}
