/*
 * RecyclerView adapter for a fixed list of seven difficulty labels. The constructor resolves the
 * label strings once from resources. Each row is a TextView that is inflated per holder and given
 * the label at its position.
 */
package app.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrafen.sudoku.R;

import org.jetbrains.annotations.NotNull;

public final class ChallengeTargetAdapter extends RecyclerView.Adapter<ChallengeTargetAdapter.TargetViewHolder> {
	
	public final String[] labels;
	
	public ChallengeTargetAdapter(@NotNull Context cnt) {
		super();
		// The order of these ids sets the list order; position 0 is the easy label.
		int[] ids = new int[]{R.string.easy, R.string.medium, R.string.hard, R.string.very_hard, R.string.epic, R.string.not_easy, R.string.legendary};
		// The size 7 must match both the number of ids and getItemCount, or indexing goes out of
		// range.
		labels = new String[7];
		int i = 0;
		for(; i < 7; i++) {
			int it = ids[i];
			int idx = i;
			((String[])this.labels)[(idx)] = cnt.getString((int)it);
		}
	}
	
	@Override
	@NotNull public TargetViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the view itself.
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_challenge_target, parent, false);
		return new TargetViewHolder(v);
	}
	
	@Override
	public void onBindViewHolder(@NotNull TargetViewHolder holder, int position) {
		holder.getTextView().setText(labels[position]);
	}
	
	@Override
	public int getItemCount() {
		return (7);
	}
	
	public static final class TargetViewHolder extends RecyclerView.ViewHolder {
		
		@NotNull public TextView textView;
		
		public TargetViewHolder(@NotNull View v) {
			super(v);
			// The layout's root must be a TextView, or this cast throws ClassCastException.
			this.textView = (TextView)v;
		}
		
		@NotNull public final TextView getTextView() {
			return (this.textView);
		}
	}
}
